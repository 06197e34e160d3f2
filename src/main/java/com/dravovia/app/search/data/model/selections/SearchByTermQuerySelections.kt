/*
 * Builds the compiled selection tree for the search-by-term query. searchProducts takes five
 * variables (country, filters, page, productConfig and searchTerm) and returns products plus a
 * next cursor. Each product has its __typename and, for ProductItem, the fields of the shared item
 * fragment. Nested lists are declared before the lists that use them, since object properties are
 * initialized in declaration order and a later one would still be null when read.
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
import com.dravovia.app.graphql.type.GraphQLInt
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.graphql.type.ProductItem
import com.dravovia.app.graphql.type.SearchCursor
import com.dravovia.app.graphql.type.SearchProducts

object SearchByTermQuerySelections {
  /**
   * The fragment's fields are selected only when __typename resolves to ProductItem, the only
   * entry in possibleTypes.
   */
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
   * next itself is nullable, but when it is present both page and country are non-null; their
   * names match the page and country variables that searchProducts takes.
   */
  private val __next: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "page",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The products list may be null, but none of its elements may be.
   */
  private val __searchProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = ProductItem.type.notNull().list()
    ).selections(
      selections = __products
    ).build(),
    CompiledField.Builder(
      name = "next",
      type = SearchCursor.type
    ).selections(
      selections = __next
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchProducts",
      type = SearchProducts.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "country",
        value = CompiledVariable("country")
      ).build(),
      CompiledArgument.Builder(
        name = "filters",
        value = CompiledVariable("filters")
      ).build(),
      CompiledArgument.Builder(
        name = "page",
        value = CompiledVariable("page")
      ).build(),
      CompiledArgument.Builder(
        name = "productConfig",
        value = CompiledVariable("productConfig")
      ).build(),
      CompiledArgument.Builder(
        name = "searchTerm",
        value = CompiledVariable("searchTerm")
      ).build()
    )).selections(
      selections = __searchProducts
    ).build()
  )
}
