/*
 * Describes the favorites-ID query: a single argument-free root field, getAllUserFavorites,
 * returns a list of FavoriteItem, each selecting a non-null favoriteId and productId.
 */
package com.dravovia.app.favorites.data.model.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.FavoriteItem
import com.dravovia.app.graphql.type.GraphQLID
import com.dravovia.app.graphql.type.GraphQLString

internal object GetAllFavoritesIdsQuerySelections {
  private val __getAllUserFavorites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favoriteId", 
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "productId", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Neither the list nor its element type carries notNull(), so the whole list and any entry in it
   * may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getAllUserFavorites", 
      type = FavoriteItem.type.list()
    )
    .selections(__getAllUserFavorites)
    .build()
  )
}
