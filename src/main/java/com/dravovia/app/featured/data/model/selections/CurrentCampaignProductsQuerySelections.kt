/*
 * Apollo uses these compiled selections to shape the getCurrentCampaignProducts query response.
 * The root field passes the page and productConfig variables and selects a products list plus a
 * nextPage number. Each product element selects __typename and, when it is a ProductItem, the
 * shared item fragment fields. The private lists sit above __root because object properties
 * initialize in declaration order, and __root reads them.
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
import com.dravovia.app.graphql.type.CampaignProducts
import com.dravovia.app.graphql.type.GraphQLInt
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.graphql.type.ProductItem

public object CurrentCampaignProductsQuerySelections {
  /**
   * Per-element selections for products: __typename comes first so the parser can tell whether the
   * ProductItem fragment applies to that element.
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
   * products is list().notNull(), so the list itself is never null but its elements may be, while
   * nextPage is a nullable Int.
   */
  private val __getCurrentCampaignProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "products",
      type = ProductItem.type.list().notNull()
    ).selections(
      selections = __products
    ).build(),
    CompiledField.Builder(
      name = "nextPage",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Both argument values are CompiledVariable references, so page and productConfig come from the
   * operation's variables rather than being fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getCurrentCampaignProducts",
      type = CampaignProducts.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "page",
          value = CompiledVariable("page")
        ).build(),
        CompiledArgument.Builder(
          name = "productConfig",
          value = CompiledVariable("productConfig")
        ).build()
      )
    ).selections(
      selections = __getCurrentCampaignProducts
    ).build()
  )
}
