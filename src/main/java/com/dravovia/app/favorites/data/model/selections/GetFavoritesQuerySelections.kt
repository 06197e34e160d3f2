/*
 * Describes the paged favorites query as nested CompiledSelection lists. They are declared from
 * the innermost product fields outward, so each list is initialized before the one that embeds it.
 * The root field getUserFavorites binds the page and productConfig variables and returns a
 * UserFavorites whose products carry the shared item fragment fields.
 */
package com.dravovia.app.favorites.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.common.data.model.fragment.selections.ItemFragmentSelections
import com.dravovia.app.graphql.type.GraphQLInt
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.graphql.type.ProductItem
import com.dravovia.app.graphql.type.UserFavorites

internal object GetFavoritesQuerySelections {
  /**
   * __typename tells which concrete type each product is; the fragment's fields from
   * ItemFragmentSelections apply only when that type is ProductItem, the sole entry in
   * possibleTypes.
   */
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ProductItem",
      possibleTypes = listOf("ProductItem")
    )
    .selections(ItemFragmentSelections.__root)
    .build()
  )

  /**
   * notNull().list().notNull() forbids a null list and a null product inside it, while nextPage
   * has no notNull() and may be null.
   */
  private val __getUserFavorites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products", 
      type = ProductItem.type.notNull().list().notNull()
    )
    .selections(__products)
    .build(),
    CompiledField.Builder(
      name = "nextPage", 
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * Both arguments are bound to operation variables of the same names rather than to literal
   * values.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserFavorites", 
      type = UserFavorites.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("page", CompiledVariable("page"))
      .build(),
      CompiledArgument.Builder("productConfig", CompiledVariable("productConfig"))
      .build()
    ))
    .selections(__getUserFavorites)
    .build()
  )
}
