/*
 * Schema descriptor for the SearchCursor object type, built once in the companion object.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SearchCursor {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchCursor").build()
  }
}
