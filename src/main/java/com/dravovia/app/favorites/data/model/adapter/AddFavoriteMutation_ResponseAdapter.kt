/*
 * Converts the AddFavorite mutation's response between JSON and the AddFavoriteMutation model.
 * Data reads the top-level object and hands the addFavoriteItem field to the AddFavoriteItem
 * adapter, wrapped so that it reads a nullable JSON object. That adapter reads favoriteId and
 * productId as strings. Each fromJson loops on selectName over its field list until selectName
 * returns no listed index, then builds the model from the collected locals. Each toJson writes the
 * same keys back.
 */
package com.dravovia.app.favorites.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.AddFavoriteMutation

object AddFavoriteMutation_ResponseAdapter {
  object Data : Adapter<AddFavoriteMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "addFavoriteItem"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddFavoriteMutation.Data {
      var _addFavoriteItem: AddFavoriteMutation.AddFavoriteItem? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the item adapter read the enclosing JSON object braces. nullable() turns a
          // JSON null into a null addFavoriteItem rather than handing it to the object reader.
          0 -> _addFavoriteItem = AddFavoriteItem.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddFavoriteMutation.Data(
        addFavoriteItem = _addFavoriteItem
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddFavoriteMutation.Data
    ) {
      writer.name("addFavoriteItem")
      // The key is always written; a null addFavoriteItem comes out as JSON null through the
      // nullable wrapper.
      AddFavoriteItem.obj().nullable().toJson(writer, customScalarAdapters,
          value.addFavoriteItem)
    }
  }

  object AddFavoriteItem : Adapter<AddFavoriteMutation.AddFavoriteItem> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "favoriteId",
      "productId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddFavoriteMutation.AddFavoriteItem {
      // These locals start as null, so after the loop a key that never arrived is still null and
      // can be detected.
      var _favoriteId: String? = null
      var _productId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _favoriteId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _productId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! assertions make both ids mandatory. For example, {"favoriteId":"7"} with no
      // productId leaves _productId null, and this line throws NullPointerException, which fails
      // the whole Data parse.
      return AddFavoriteMutation.AddFavoriteItem(
        favoriteId = _favoriteId!!,
        productId = _productId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddFavoriteMutation.AddFavoriteItem
    ) {
      writer.name("favoriteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.favoriteId)

      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
  }
}
