/*
 * Schema descriptor for the User object type, built once in the companion object.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType.Builder("User").build()
  }
}
