/*
 * Serializes a SocialLoginInput into request JSON fields. The token is always written. Language,
 * pushToken and name are each emitted only when Present, which lets an omitted field be told apart
 * from an explicit null. For example, name Absent and language Present(null) yield token plus
 * language:null, and no name key.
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
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.dravovia.app.graphql.type.SocialLoginInput

public object SocialLoginInput_InputAdapter : Adapter<SocialLoginInput> {
  /**
   * As with the other input adapters, decoding is not supported and fails at once.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialLoginInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialLoginInput,
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)

    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.pushToken is Optional.Present) {
      writer.name("pushToken")
      // The push token nests as its own JSON object through obj().
      PushToken_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.pushToken)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
  }
}
