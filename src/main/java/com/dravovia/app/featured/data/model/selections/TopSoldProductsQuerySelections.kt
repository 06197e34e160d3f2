/*
 * Apollo uses this selection tree for the topSoldProducts query. Its root field takes only the
 * productConfig variable and, unlike the campaign products selection, has no nextPage field for
 * paging. Each products element selects __typename and, when it is a ProductItem, the shared item
 * fragment fields.
 */
package com.dravovia.app.featured.data.model.selections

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
import com.dravovia.app.graphql.type.TopSoldProducts

public object TopSoldProductsQuerySelections {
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
   * products uses list() without notNull(), so both the list and each of its elements may come
   * back null.
   */
  private val __topSoldProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = ProductItem.type.list()
    ).selections(
      selections = __products
    ).build()
  )

  /**
   * Declared last because its initializer reads __topSoldProducts, which must already be set in
   * object initialization order.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "topSoldProducts",
      type = TopSoldProducts.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "productConfig",
          value = CompiledVariable("productConfig")
        ).build()
      )
    ).selections(
      selections = __topSoldProducts
    ).build()
  )
}
