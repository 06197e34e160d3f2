/*
 * Writes a MigrateFavoritesInput as a single optional field, list, holding AddFavoriteInput
 * objects; it opens no braces of its own.
 */
package com.dravovia.app.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.dravovia.app.graphql.type.MigrateFavoritesInput

public object MigrateFavoritesInput_InputAdapter : Adapter<MigrateFavoritesInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MigrateFavoritesInput {
    // Input objects are never read back, so any call fails.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MigrateFavoritesInput,
  ) {
    // An Absent list writes nothing, so the object comes out empty.
    if (value.list is Optional.Present) {
      writer.name("list")
      // Read from the inside out: obj() frames each AddFavoriteInput, list() makes a JSON array of
      // them, nullable() allows null, and present() unwraps the Optional. For example,
      // Present(listOf(a, b)) gives list: [{…}, {…}], and Present(null) gives list: null.
      AddFavoriteInput_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.list)
    }
  }
}
