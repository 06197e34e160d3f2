/*
 * OkHttp interceptor that passes each request on unchanged; its companion holds an operation-name
 * header constant and a private list of variable names.
 */
package com.dravovia.app.core.utils.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class GraphQlOperationNameInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    companion object {
        const val APOLLO_OPERATION_NAME_HEADER = "X-APOLLO-OPERATION-NAME"
        private val variablesToLog = listOf(
            "page",
            "searchTerm",
        )
    }
}
