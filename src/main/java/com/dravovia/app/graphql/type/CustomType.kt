/*
 * Maps the GraphQL ID scalar onto kotlin.String for Apollo's custom scalar handling.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
    ID {
        override fun className(): String {
            return "kotlin.String"
        }

        override fun typeName(): String {
            return "ID"
        }
    }
}
