/*
 * Schema descriptor for the object type named Query, built once in the companion object.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
