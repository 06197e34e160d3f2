/*
 * Holds only a companion Apollo ObjectType named FavoriteItem, built with no other builder
 * settings.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Favorite
 */
class FavoriteItem {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "FavoriteItem").build()
  }
}
