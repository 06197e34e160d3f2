/*
 * Converts Os to and from its raw JSON string; PushToken_InputAdapter and
 * UpdatePushTokenInput_InputAdapter use its toJson for their os field.
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.graphql.type.Os

/**
 * Reads the raw value through Os.safeValueOf, so an unknown value gives UNKNOWN__.
 */
public object Os_ResponseAdapter : Adapter<Os> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Os {
    // !! makes a null string fail here rather than produce a null Os.
    val rawValue = reader.nextString()!!
    return Os.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Os,
  ) {
    // Writes the rawValue string that safeValueOf maps back to the same enum value.
    writer.value(value.rawValue)
  }
}
