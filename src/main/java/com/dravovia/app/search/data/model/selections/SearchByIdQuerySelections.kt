/*
 * Builds the compiled selection tree for the products-by-ids query. productsByIdsResults takes the
 * ids and productConfig variables and returns a list of products. Each product has its __typename
 * and, when that is ProductItem, the fields of the shared item fragment. The private lists sit
 * above __root because object properties are initialized top to bottom, and __root reads them
 * while it is being built.
 */
package com.dravovia.app.search.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.common.data.model.fragment.selections.ItemFragmentSelections
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.graphql.type.ProductItem
import com.dravovia.app.graphql.type.ProductsFromIds

object SearchByIdQuerySelections {
  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductItem",
      possibleTypes = listOf(
        "ProductItem"
      )
    ).selections(
      selections = ItemFragmentSelections.__root
    ).build()
  )

  /**
   * Both the list and its elements may be null here, unlike in the search-by-term query, whose
   * elements are non-null.
   */
  private val __productsByIdsResults: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = ProductItem.type.list()
    ).selections(
      selections = __products
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productsByIdsResults",
      type = ProductsFromIds.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "ids",
        value = CompiledVariable("ids")
      ).build(),
      CompiledArgument.Builder(
        name = "productConfig",
        value = CompiledVariable("productConfig")
      ).build()
    )).selections(
      selections = __productsByIdsResults
    ).build()
  )
}
