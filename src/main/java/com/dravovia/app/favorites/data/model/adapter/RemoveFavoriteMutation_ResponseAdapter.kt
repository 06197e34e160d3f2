/*
 * Converts the remove-favorite mutation's response between JSON and Kotlin objects. Data reads the
 * root field and delegates its object to RemoveFavoriteItem, which reads the single Boolean ok.
 * Nothing here is required: a missing or null value at either level yields null instead of
 * throwing. A caller can therefore see a null item, or an item whose ok is true, false or null.
 */
package com.dravovia.app.favorites.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.RemoveFavoriteMutation

public object RemoveFavoriteMutation_ResponseAdapter {
  public object Data: Adapter<RemoveFavoriteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "removeFavoriteItem",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveFavoriteMutation.Data {
      // Stays null when the name is absent, and nullable() also maps a JSON null to null, so the
      // constructor call needs no !!.
      var _removeFavoriteItem: RemoveFavoriteMutation.RemoveFavoriteItem? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _removeFavoriteItem = RemoveFavoriteItem.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveFavoriteMutation.Data(
        removeFavoriteItem = _removeFavoriteItem
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RemoveFavoriteMutation.Data,
    ) {
      writer.name("removeFavoriteItem")
      // A null item is written as an explicit JSON null through nullable() rather than omitted.
      RemoveFavoriteItem.obj().nullable().toJson(writer, customScalarAdapters, value.removeFavoriteItem)
    }
  }

  public object RemoveFavoriteItem: Adapter<RemoveFavoriteMutation.RemoveFavoriteItem> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "ok",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveFavoriteMutation.RemoveFavoriteItem {
      var _ok: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts JSON null, so both {"ok": null} and {} give ok = null.
          0 -> _ok = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemoveFavoriteMutation.RemoveFavoriteItem(
        ok = _ok
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RemoveFavoriteMutation.RemoveFavoriteItem,
    ) {
      writer.name("ok")
      // A null ok is written as an explicit null, so reading the output back returns the same
      // value.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ok)
    }
  }
}
