/*
 * Schema descriptor for the SuggestionsFromTerm object type, built once in the companion object.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SuggestionsFromTerm {
  companion object {
    val type: ObjectType = ObjectType.Builder("SuggestionsFromTerm").build()
  }
}
