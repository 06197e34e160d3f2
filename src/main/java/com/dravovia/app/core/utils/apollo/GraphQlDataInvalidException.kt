/*
 * Exception for invalid GraphQL data, messaged with operation name and detail.
 */
package com.dravovia.app.core.utils.apollo

class GraphQlDataInvalidException(
    message: String? = null,
    operationName: String? = null,
) : Exception(buildErrorMessage(operationName, message))
