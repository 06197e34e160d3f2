/*
 * Describes the add-favorite mutation as a tree of CompiledSelection values. The root field
 * addFavoriteItem takes its input argument from the operation variable of the same name and
 * selects two non-null IDs from the returned FavoriteItem.
 */
package com.dravovia.app.favorites.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.FavoriteItem
import com.dravovia.app.graphql.type.GraphQLID
import com.dravovia.app.graphql.type.GraphQLString

internal object AddFavoriteMutationSelections {
  /**
   * Declared before __root because Kotlin object properties initialize in declaration order;
   * declared after it, __root would read null here.
   */
  private val __addFavoriteItem: List<CompiledSelection> = listOf(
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
   * The type has no notNull(), so addFavoriteItem may be null in a response.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addFavoriteItem", 
      type = FavoriteItem.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input"))
      .build()
    ))
    .selections(__addFavoriteItem)
    .build()
  )
}
