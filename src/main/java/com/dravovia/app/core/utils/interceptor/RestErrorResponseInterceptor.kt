/*
 * Rewrites failed HTTP responses so their status code and message come from the JSON error body
 * the server returned. Successful responses pass through untouched.
 */
package com.dravovia.app.core.utils.interceptor

import com.google.gson.Gson
import com.dravovia.app.common.data.model.remote.ServerError
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RestErrorResponseInterceptor(
    private val gson: Gson
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Handle response
        if (response.isSuccessful) {
            return response
        } else {
            // string() consumes the body stream, so the response is rebuilt with a new body
            // holding the same text, or an empty one when there was none.
            val json = response.body?.string()
            val contentType = response.body?.contentType()
            val newResponseBuilder = response.newBuilder()
                .body(json.orEmpty().toResponseBody(contentType))
            return if (json != null) {
                try {
                    // Example: a 500 whose body parses to a ServerError with code 404 becomes a
                    // 404 carrying that error's message. Unparsable or empty bodies keep the
                    // original status.
                    val serverError = gson.fromJson(json, ServerError::class.java)
                    newResponseBuilder.message(serverError.message)
                        .code(serverError.code)
                        .build()
                } catch (ignored: Exception) {
                    newResponseBuilder.build()
                }
            } else {
                newResponseBuilder.build()
            }
        }
    }
}
