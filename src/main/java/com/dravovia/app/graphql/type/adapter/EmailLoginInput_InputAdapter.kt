/*
 * Serializes an EmailLoginInput into GraphQL request JSON as fields of an object the caller has
 * already opened. Email and password are always written. Language and pushToken are written only
 * when their Optional is Present, so Absent omits the key entirely while Present(null) sends an
 * explicit null.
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
import com.dravovia.app.graphql.type.EmailLoginInput

public object EmailLoginInput_InputAdapter : Adapter<EmailLoginInput> {
  /**
   * Reading is refused because this type only ever goes out in requests.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLoginInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmailLoginInput,
  ) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)

    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.pushToken is Optional.Present) {
      writer.name("pushToken")
      // obj() wraps the nested adapter in its own begin/end object calls, and nullable() lets a
      // Present(null) be written as null.
      PushToken_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.pushToken)
    }
  }
}
