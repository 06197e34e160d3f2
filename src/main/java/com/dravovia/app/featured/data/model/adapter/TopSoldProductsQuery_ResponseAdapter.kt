/*
 * Converts the top sold products response between JSON and its model through three nested
 * adapters: Data holds an optional TopSoldProducts, which holds an optional list of Product
 * entries that may each be null. Each Product is read twice over the same buffered object, first
 * for __typename and then, after a rewind, by the shared item fragment adapter. When written back,
 * it becomes __typename followed by the fragment's fields.
 */
package com.dravovia.app.featured.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.common.data.model.fragment.ItemFragmentImpl_ResponseAdapter
import com.dravovia.app.featured.data.model.TopSoldProductsQuery

object TopSoldProductsQuery_ResponseAdapter {
  object Data : Adapter<TopSoldProductsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("topSoldProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopSoldProductsQuery.Data {
      var _topSoldProducts: TopSoldProductsQuery.TopSoldProducts? = null
      while(true) {
        // Index 0 means topSoldProducts was found, and -1 from selectName marks the end of the
        // object and breaks the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _topSoldProducts =
              TopSoldProducts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TopSoldProductsQuery.Data(
          topSoldProducts = _topSoldProducts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopSoldProductsQuery.Data,
    ) {
      writer.name("topSoldProducts")
      TopSoldProducts.obj().nullable().toJson(writer, customScalarAdapters,
          value.topSoldProducts)
    }
  }

  object TopSoldProducts : Adapter<TopSoldProductsQuery.TopSoldProducts> {
    val RESPONSE_NAMES: List<String> = listOf("products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopSoldProductsQuery.TopSoldProducts {
      var _products: List<TopSoldProductsQuery.Product?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Here both the list and its elements are nullable, so null, [] and [null] all parse.
          // obj(true) buffers each element so Product can rewind over it.
          0 -> _products = Product.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing products field gives TopSoldProducts with products equal
      // to null.
      return TopSoldProductsQuery.TopSoldProducts(
          products = _products
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopSoldProductsQuery.TopSoldProducts,
    ) {
      writer.name("products")
      // The adapter chain matches the one in fromJson, so a null list is written as JSON null.
      Product.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.products)
    }
  }

  object Product : Adapter<TopSoldProductsQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopSoldProductsQuery.Product {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The reader goes back to the start of this element's buffered object so the fragment
      // adapter can read all of its fields, including the __typename already consumed above.
      reader.rewind()
      val __fragment =
          ItemFragmentImpl_ResponseAdapter.ItemFragment.fromJson(reader, customScalarAdapters)
      // __typename is required: if the object lacks it, !! throws a NullPointerException after the
      // fragment has already been parsed.
      return TopSoldProductsQuery.Product(
          __typename = __typename!!,
          itemFragment = __fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopSoldProductsQuery.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written right after __typename, inside the same object that
      // obj() opened.
      ItemFragmentImpl_ResponseAdapter.ItemFragment.toJson(writer, customScalarAdapters, value.itemFragment)
    }
  }
}
