/*
 * Writes a SearchFilters as its single optional merchant field; the object framing comes from
 * whoever wraps this adapter.
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.dravovia.app.graphql.type.SearchFilters

public object SearchFilters_InputAdapter : Adapter<SearchFilters> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchFilters {
    // Fails on every call, because input types are never decoded.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchFilters,
  ) {
    // An Absent merchant produces an empty object; Present(null) writes merchant: null, and
    // Present("x") writes merchant: "x".
    if (value.merchant is Optional.Present) {
      writer.name("merchant")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.merchant)
    }
  }
}
