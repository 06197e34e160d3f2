/*
 * Converts the GetFavorites query's response between JSON and the GetFavoritesQuery model. Data
 * reads the optional getUserFavorites object. GetUserFavorites reads a required products array and
 * an optional nextPage integer. Product reads each entry's __typename, then rewinds and parses the
 * same entry again through the shared ItemFragment adapter, so every product object is read twice.
 * toJson mirrors these steps and writes __typename before the fragment's own fields.
 */
package com.dravovia.app.favorites.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.common.data.model.fragment.ItemFragmentImpl_ResponseAdapter
import com.dravovia.app.favorites.data.model.GetFavoritesQuery

object GetFavoritesQuery_ResponseAdapter {
  object Data : Adapter<GetFavoritesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "getUserFavorites"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Data {
      var _getUserFavorites: GetFavoritesQuery.GetUserFavorites? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getUserFavorites =
              GetUserFavorites.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Data(
        getUserFavorites = _getUserFavorites
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFavoritesQuery.Data
    ) {
      writer.name("getUserFavorites")
      GetUserFavorites.obj().nullable().toJson(writer, customScalarAdapters,
          value.getUserFavorites)
    }
  }

  object GetUserFavorites : Adapter<GetFavoritesQuery.GetUserFavorites> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "products",
      "nextPage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.GetUserFavorites {
      var _products: List<GetFavoritesQuery.Product>? = null
      var _nextPage: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each product object so that Product.fromJson can call rewind() and
          // replay it. No nullable() wrapper is applied here, so neither the array nor its entries
          // are treated as nullable.
          0 -> _products =
              Product.obj(true).list().fromJson(reader, customScalarAdapters)
          // An absent key and a JSON null give the same result, a null nextPage, because the local
          // starts as null and NullableIntAdapter accepts null.
          1 -> _nextPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing products key makes the !! throw. An empty array is accepted and gives an empty
      // list.
      return GetFavoritesQuery.GetUserFavorites(
        products = _products!!,
        nextPage = _nextPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFavoritesQuery.GetUserFavorites
    ) {
      writer.name("products")
      Product.obj(true).list().toJson(writer, customScalarAdapters,
          value.products)

      writer.name("nextPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nextPage)
    }
  }

  object Product : Adapter<GetFavoritesQuery.Product> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Product {
      // Only __typename is listed, so the loop stops at the first name that is not __typename. The
      // rest of the object is left to the fragment pass after rewind().
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This moves the reader back to the start of this product object. The fragment adapter then
      // sees all of the object's fields, __typename included, from the beginning.
      reader.rewind()
      val _ItemFragment = ItemFragmentImpl_ResponseAdapter.ItemFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! makes the type name mandatory in every product entry, even though the
      // fragment pass has already read the rest of the object.
      return GetFavoritesQuery.Product(
        __typename = __typename!!,
        itemFragment = _ItemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFavoritesQuery.Product
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, with no key of
      // their own, which matches how fromJson read them from one object.
      ItemFragmentImpl_ResponseAdapter.ItemFragment.toJson(writer, customScalarAdapters,
          value.itemFragment)
    }
  }
}
