/*
 * Carries a GraphQL error list; its message joins the operation name with the first error's
 * message.
 */
package com.dravovia.app.core.utils.apollo

import com.apollographql.apollo3.api.Error

class GraphQlErrorsException(
    val errors: List<Error>? = emptyList(),
    operationName: String? = null,
) : Exception(buildErrorMessage(operationName, errors?.firstOrNull()?.message))
