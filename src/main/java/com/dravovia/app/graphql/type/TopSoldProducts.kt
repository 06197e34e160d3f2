/*
 * Schema descriptor for the object type named topSoldProducts, using that lowercase name as
 * written.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TopSoldProducts {
  companion object {
    val type: ObjectType = ObjectType.Builder("topSoldProducts").build()
  }
}
