/*
 * Reads a request body as JSON and returns its variables object.
 */
package com.dravovia.app.core.utils.interceptor

import okhttp3.Request
import okio.Buffer
import org.json.JSONObject

internal fun Request.getVariablesJsonObject(): JSONObject {
    val jsonObject = body
        ?.let { requestBody ->
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            JSONObject(buffer.readUtf8())
        }
        ?: JSONObject()
    // Throws when the body is null or has no variables object, since the fallback JSONObject is
    // empty.
    return jsonObject.get("variables") as JSONObject
}
