/*
 * Describes the favorite-migration mutation: migrateFavoriteItems takes input from the variable of
 * the same name and returns FavoriteItem entries, each with a non-null favoriteId and productId.
 */
package com.dravovia.app.favorites.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.FavoriteItem
import com.dravovia.app.graphql.type.GraphQLID
import com.dravovia.app.graphql.type.GraphQLString

internal object MigrateFavoriteItemsMutationSelections {
  private val __migrateFavoriteItems: List<CompiledSelection> = listOf(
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
   * list().notNull() makes the list required but leaves its elements nullable, matching the
   * response adapter's nullable().list() chain and its !! on the list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "migrateFavoriteItems", 
      type = FavoriteItem.type.list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input"))
      .build()
    ))
    .selections(__migrateFavoriteItems)
    .build()
  )
}
