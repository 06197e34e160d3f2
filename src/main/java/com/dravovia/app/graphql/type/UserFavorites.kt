/*
 * Schema descriptor for the UserFavorites object type, built once in the companion object.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserFavorites {
  companion object {
    val type: ObjectType = ObjectType.Builder("UserFavorites").build()
  }
}
