/*
 * Writes an AddFavoriteInput as two string fields, productTitle then productId, with no braces of
 * its own; callers such as MigrateFavoritesInput_InputAdapter wrap it with obj().
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.graphql.type.AddFavoriteInput

public object AddFavoriteInput_InputAdapter : Adapter<AddFavoriteInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteInput {
    // Input objects are only sent, so any call fails.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddFavoriteInput,
  ) {
    writer.name("productTitle")
    // Both fields use the non-null StringAdapter, so each is always written, in this order.
    StringAdapter.toJson(writer, customScalarAdapters, value.productTitle)

    writer.name("productId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productId)
  }
}
