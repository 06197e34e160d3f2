/*
 * Writes a ProductConfig as request JSON fields in the order platform, language, currency.
 * Language is required and always emitted. Platform and currency appear only when Present, so a
 * config with both Absent produces just the language key.
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.dravovia.app.graphql.type.ProductConfig

public object ProductConfig_InputAdapter : Adapter<ProductConfig> {
  /**
   * Throws because this adapter serves only input positions.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductConfig {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductConfig,
  ) {
    if (value.platform is Optional.Present) {
      writer.name("platform")
      // The platform value goes through Platform_ResponseAdapter, wrapped so that a Present(null)
      // still writes a null.
      Platform_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.platform)
    }
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)

    if (value.currency is Optional.Present) {
      writer.name("currency")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.currency)
    }
  }
}
