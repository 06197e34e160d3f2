/*
 * Writes a RegisterInput as four string fields in a fixed order: fullname, email, password,
 * language.
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.graphql.type.RegisterInput

public object RegisterInput_InputAdapter : Adapter<RegisterInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterInput {
    // Input objects are only sent, never parsed, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterInput,
  ) {
    // Each field uses the non-null StringAdapter with no Optional check, so all four are always
    // written, unlike SearchFilters, whose single field can be left out.
    writer.name("fullname")
    StringAdapter.toJson(writer, customScalarAdapters, value.fullname)

    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)

    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
  }
}
