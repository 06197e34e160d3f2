/*
 * Schema descriptor for the object type named searchProducts, using that lowercase name as
 * written.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SearchProducts {
  companion object {
    val type: ObjectType = ObjectType.Builder("searchProducts").build()
  }
}
