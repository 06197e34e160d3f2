/*
 * Schema descriptor for the TopSearchTerms object type, built once in the companion object.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TopSearchTerms {
  companion object {
    val type: ObjectType = ObjectType.Builder("TopSearchTerms").build()
  }
}
