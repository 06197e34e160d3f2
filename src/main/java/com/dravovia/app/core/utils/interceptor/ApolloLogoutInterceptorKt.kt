/*
 * Collects the message of each GraphQL error in an Apollo response, giving an empty list when
 * there are none.
 */
package com.dravovia.app.core.utils.interceptor

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation

internal fun <D : Operation.Data> ApolloResponse<D>.backendErrors(): List<String> =
    errors.orEmpty().map { error: Error -> error.message }
