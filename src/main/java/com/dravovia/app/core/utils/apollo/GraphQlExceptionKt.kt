/*
 * Builds the exception messages and reads a nested detail message from the first GraphQL error's
 * non-standard fields.
 */
package com.dravovia.app.core.utils.apollo

import com.apollographql.apollo3.api.Error

private fun getFirstErrorMessage(errors: List<Error>?): String? {
	return errors?.getOrNull(0)?.nonStandardFields?.get("details")?.let { details ->
		(details as? Map<*, *>)?.get("message")?.toString()
	}
}

internal fun buildErrorMessage(operationName: String?, message: String?): String {
	// Null or empty parts are dropped, so ("Login", "bad") gives "Login - bad" and ("Login", null)
	// gives "Login".
	val messages = listOfNotNull(operationName?.takeIf { it.isNotEmpty() }, message?.takeIf { it.isNotEmpty() })
	return messages.joinToString(" - ")
}

fun GraphQlErrorsException.getFirstErrorMessage(): String? {
	return getFirstErrorMessage(errors)
}
