/*
 * Converts Platform to and from its raw JSON string, writing rawValue and reading through
 * safeValueOf.
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.graphql.type.Platform

/**
 * Reads the raw value through Platform.safeValueOf, so an unknown value gives UNKNOWN__.
 */
public object Platform_ResponseAdapter : Adapter<Platform> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Platform {
    // !! throws NullPointerException when nextString returns null, so this method never returns a
    // null Platform.
    val rawValue = reader.nextString()!!
    return Platform.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Platform,
  ) {
    // Writes rawValue, so a known value read back through safeValueOf gives the same enum value.
    writer.value(value.rawValue)
  }
}
