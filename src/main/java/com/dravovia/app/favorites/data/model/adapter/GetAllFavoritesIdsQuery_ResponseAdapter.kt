/*
 * Converts the GetAllFavoritesIds query's response between JSON and the GetAllFavoritesIdsQuery
 * model. Data reads getAllUserFavorites as an optional JSON array whose entries may each be null.
 * It hands each non-null entry to the GetAllUserFavorite adapter, which reads the favoriteId and
 * productId strings and requires both. Each fromJson loops on selectName until no listed name is
 * returned, then builds the model; toJson writes the same keys back through the same adapter
 * chain.
 */
package com.dravovia.app.favorites.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.GetAllFavoritesIdsQuery

object GetAllFavoritesIdsQuery_ResponseAdapter {
  object Data : Adapter<GetAllFavoritesIdsQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "getAllUserFavorites"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllFavoritesIdsQuery.Data {
      var _getAllUserFavorites: List<GetAllFavoritesIdsQuery.GetAllUserFavorite?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers are read from the inside out. The inner nullable() lets single array
          // entries be null, list() reads the array, and the outer nullable() lets the whole field
          // be null. For example, [null, {...}] gives a two-element list whose first element is
          // null, while a JSON null gives a null list.
          0 -> _getAllUserFavorites =
              GetAllUserFavorite.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAllFavoritesIdsQuery.Data(
        getAllUserFavorites = _getAllUserFavorites
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllFavoritesIdsQuery.Data
    ) {
      writer.name("getAllUserFavorites")
      // This uses the same chain as fromJson, so a null list and null entries are written back as
      // JSON null and the output has the same shape as the input.
      GetAllUserFavorite.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.getAllUserFavorites)
    }
  }

  object GetAllUserFavorite : Adapter<GetAllFavoritesIdsQuery.GetAllUserFavorite> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "favoriteId",
      "productId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllFavoritesIdsQuery.GetAllUserFavorite {
      // These start as null so that a missing key can still be seen after the loop.
      var _favoriteId: String? = null
      var _productId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _favoriteId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _productId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Entries in the list may be null, but a present favorite object must carry both ids. If
      // either one is missing, !! throws here and the whole response fails to parse.
      return GetAllFavoritesIdsQuery.GetAllUserFavorite(
        favoriteId = _favoriteId!!,
        productId = _productId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllFavoritesIdsQuery.GetAllUserFavorite
    ) {
      writer.name("favoriteId")
      StringAdapter.toJson(writer, customScalarAdapters, value.favoriteId)

      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }
  }
}
