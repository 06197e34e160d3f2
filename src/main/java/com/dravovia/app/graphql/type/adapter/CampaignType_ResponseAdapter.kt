/*
 * Converts CampaignType to and from its raw JSON string.
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.graphql.type.CampaignType

/**
 * Reads the raw value through CampaignType.safeValueOf, so an unknown value gives UNKNOWN__.
 */
public object CampaignType_ResponseAdapter : Adapter<CampaignType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampaignType {
    // !! turns a null from nextString into a NullPointerException instead of a null enum.
    val rawValue = reader.nextString()!!
    return CampaignType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CampaignType,
  ) {
    // Writes rawValue, the string that safeValueOf maps back, so a known value survives a write
    // and a read unchanged.
    writer.value(value.rawValue)
  }
}
