/*
 * Schema descriptor for the ProductsFromIds object type, built once in the companion object.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductsFromIds {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductsFromIds").build()
  }
}
