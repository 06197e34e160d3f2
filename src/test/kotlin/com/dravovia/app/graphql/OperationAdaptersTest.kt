/*
 * Checks generated Apollo operation classes without any network. Variables are serialized into a
 * plain map with MapJsonWriter, and a response string is parsed with parseJsonResponse. Comparing
 * against nested maps verifies field names, enum spellings and which optional fields are left out.
 */
package com.dravovia.app.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.dravovia.app.graphql.type.EmailLoginInput
import com.dravovia.app.graphql.type.Os
import com.dravovia.app.graphql.type.Platform
import com.dravovia.app.graphql.type.ProductConfig
import com.dravovia.app.graphql.type.PushToken
import com.dravovia.app.login.data.model.EmailLoginMutation
import com.dravovia.app.search.data.model.SearchByIdQuery
import org.junit.Assert.assertEquals
import org.junit.Test

class OperationAdaptersTest {

    /**
     * Variables are written as object members, so begin and end object wrap them to give a root
     * map; no custom scalar adapters are registered.
     */
    private fun variables(operation: Operation<*>): Map<String, Any?> {
        val writer = MapJsonWriter()
        writer.beginObject()
        operation.serializeVariables(writer, CustomScalarAdapters.Empty)
        writer.endObject()
        @Suppress("UNCHECKED_CAST")
        return writer.root() as Map<String, Any?>
    }

    @Test
    fun `query variables use the document's names and leave absent fields out`() {
        // Only platform and language are given; because the expected map holds just these two, the
        // test shows that absent fields are left out rather than sent as null.
        val query = SearchByIdQuery(
            ids = listOf("1", "2"),
            productConfig = ProductConfig(platform = Optional.present(Platform.ANDROID), language = "es")
        )

        // Enum values such as the platform are written by their name.
        assertEquals(
            mapOf("ids" to listOf("1", "2"), "productConfig" to mapOf("platform" to "ANDROID", "language" to "es")),
            variables(query)
        )
    }

    @Test
    fun `email login sends its input and reads user and token back`() {
        val mutation = EmailLoginMutation(
            Optional.present(
                EmailLoginInput("a@b.c", "secret", Optional.present("es"), Optional.present(PushToken("fcm", Os.ANDROID)))
            )
        )

        assertEquals(
            mapOf(
                "input" to mapOf(
                    "email" to "a@b.c", "password" to "secret", "language" to "es",
                    "pushToken" to mapOf("token" to "fcm", "os" to "ANDROID")
                )
            ),
            variables(mutation)
        )

        // dataAssertNoErrors throws if the response carries errors or no data, so a parse or shape
        // problem fails here.
        val data = mutation.parseJsonResponse(
            """{"data":{"loginUserFromEmail":{"__typename":"LoginResponse",
               "user":{"id":"7","email":"a@b.c","username":"Ann","avatar":null},
               "token":{"__typename":"DravoviaToken","accessToken":"acc","expiresIn":3600,"refreshToken":"ref"}}}}"""
        ).dataAssertNoErrors.loginUserFromEmail!!.loginResponseFragment

        assertEquals("Ann", data.user!!.username)
        // The token sits behind a fragment; reading expiresIn and refreshToken through it checks
        // that the typed fragment fields were filled from the JSON.
        assertEquals(3600, data.token!!.dravoviaTokenFragment.expiresIn)
        assertEquals("ref", data.token!!.dravoviaTokenFragment.refreshToken)
    }
}
