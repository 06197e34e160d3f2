/*
 * Describes a backend the app can point at, as a display name, a GraphQL address and an
 * authorization header name, with fixed live and staging instances. It is Serializable and
 * annotated for Moshi so that it can be stored as JSON.
 */
package com.dravovia.app.settings.domain.usecase

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Environment(
    val name: String,
    val graphQlAddress: String,
    val graphQlAuthorizationHeader: String
) : Serializable {

    companion object {

        val LIVE = Environment(
            name = "Live", graphQlAddress = "https://graphql.shop.example/",
            graphQlAuthorizationHeader = "Authorization"
        )

        val STAGING = Environment(
            name = "Staging", graphQlAddress = "https://staging-graphql.shop.example/",
            graphQlAuthorizationHeader = "Authorization-staging"
        )
    }
}
