package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional values as specified by IEEE
 * 754.
 */
class GraphQLFloat {
  companion object {
    /**
     * Schema Float values are represented by the Kotlin name given here.
     */
    val type: CustomScalarType = CustomScalarType(
      name = "Float",
      className = "kotlin.Double"
    )
  }
}
