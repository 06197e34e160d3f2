/*
 * Declares, as Apollo compiled selections, the field tree that the item fragment requests, in the
 * same shape the response adapter parses. Scalar fields carry their GraphQL types, and notNull()
 * marks the values that the adapter unwraps with !!. allImages and prices attach nested selection
 * lists for their element types.
 */
package com.dravovia.app.common.data.model.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.GraphQLFloat
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.graphql.type.Images
import com.dravovia.app.graphql.type.Prices

public object ItemFragmentSelections {
  /**
   * Nested fields of each allImages element. All three are nullable strings, matching the AllImage
   * adapter.
   */
  private val __allImages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "small",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "medium",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "large",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The four notNull() fields are the ones the Price adapter unwraps with !!, and inCampaign stays
   * nullable on both sides.
   */
  private val __prices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "inCampaign",
      type = GraphQLString.type
    ).build()
  )

  /**
   * allImages is a nullable list. prices applies list() and then notNull(), so the list is
   * required while its elements may be null, as in the adapter's wrapper chain.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "allImages",
      type = Images.type.list()
    ).selections(__allImages)
    .build(),
    CompiledField.Builder(
      name = "prices",
      type = Prices.type.list().notNull()
    ).selections(__prices)
    .build()
  )
}
