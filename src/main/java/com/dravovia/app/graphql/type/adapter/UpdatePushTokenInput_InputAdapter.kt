/*
 * Writes an UpdatePushTokenInput as three fields in order: oldToken, newToken, then os.
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.graphql.type.UpdatePushTokenInput

public object UpdatePushTokenInput_InputAdapter : Adapter<UpdatePushTokenInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePushTokenInput {
    // There is no read path for inputs, so any call throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePushTokenInput,
  ) {
    // Both tokens use the non-null StringAdapter and are always written, old before new.
    writer.name("oldToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.oldToken)

    writer.name("newToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.newToken)

    writer.name("os")
    // The enum goes out as its raw string, through Os_ResponseAdapter.
    Os_ResponseAdapter.toJson(writer, customScalarAdapters, value.os)
  }
}
