/*
 * Schema descriptor for the ProductItem object type, built once in the companion object.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ProductItem {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductItem").build()
  }
}
