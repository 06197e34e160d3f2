/*
 * Writes a PushToken as two fields, token then os, with no braces of its own, so the caller
 * supplies the object framing.
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.graphql.type.PushToken

public object PushToken_InputAdapter : Adapter<PushToken> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushToken {
    // There is no read path for input types, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushToken,
  ) {
    writer.name("token")
    // The non-null StringAdapter means token is always written.
    StringAdapter.toJson(writer, customScalarAdapters, value.token)

    writer.name("os")
    // The enum goes out as its raw string, through Os_ResponseAdapter's toJson.
    Os_ResponseAdapter.toJson(writer, customScalarAdapters, value.os)
  }
}
