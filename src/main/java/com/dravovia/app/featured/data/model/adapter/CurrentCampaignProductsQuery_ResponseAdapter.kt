/*
 * Converts the JSON response of the current campaign products query to and from its Kotlin model
 * through three nested adapters: Data holds an optional GetCurrentCampaignProducts, which holds a
 * list of Product entries and a nextPage number. Each fromJson walks the object's fields by their
 * index in RESPONSE_NAMES, and each toJson writes the same fields in a fixed order. Product reads
 * __typename first, then rewinds and passes the whole object to the shared item fragment adapter.
 */
package com.dravovia.app.featured.data.model.adapter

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
import com.dravovia.app.featured.data.model.CurrentCampaignProductsQuery

object CurrentCampaignProductsQuery_ResponseAdapter {
  object Data : Adapter<CurrentCampaignProductsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getCurrentCampaignProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentCampaignProductsQuery.Data {
      var _getCurrentCampaignProducts: CurrentCampaignProductsQuery.GetCurrentCampaignProducts? =
          null
      while(true) {
        // selectName gives the index of the next field found in RESPONSE_NAMES, or -1 once none
        // remains. Index 0 stores the value and -1 ends the loop, so an absent field leaves the
        // result null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getCurrentCampaignProducts =
              GetCurrentCampaignProducts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurrentCampaignProductsQuery.Data(
          getCurrentCampaignProducts = _getCurrentCampaignProducts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentCampaignProductsQuery.Data,
    ) {
      writer.name("getCurrentCampaignProducts")
      // nullable() writes a JSON null when there is no result, and obj() wraps the value's fields
      // in an object.
      GetCurrentCampaignProducts.obj().nullable().toJson(writer, customScalarAdapters,
          value.getCurrentCampaignProducts)
    }
  }

  object GetCurrentCampaignProducts : Adapter<CurrentCampaignProductsQuery.GetCurrentCampaignProducts> {
    val RESPONSE_NAMES: List<String> = listOf("products", "nextPage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentCampaignProductsQuery.GetCurrentCampaignProducts {
      var _products: List<CurrentCampaignProductsQuery.Product?>? = null
      var _nextPage: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so Product.fromJson can rewind over it. Elements may be
          // null but the list itself may not: for example, [{...}, null] yields a two-element list
          // whose second entry is null.
          0 -> _products = Product.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters)
          1 -> _nextPage = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a response without products fail with a NullPointerException, while a missing
      // nextPage simply stays null.
      return CurrentCampaignProductsQuery.GetCurrentCampaignProducts(
          products = _products!!,
          nextPage = _nextPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentCampaignProductsQuery.GetCurrentCampaignProducts,
    ) {
      writer.name("products")
      Product.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.products)
      writer.name("nextPage")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.nextPage)
    }
  }

  object Product : Adapter<CurrentCampaignProductsQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentCampaignProductsQuery.Product {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the start of the buffered object lets the fragment adapter read every field,
      // including ones already passed while looking for __typename. This works only because the
      // element was read through obj(true).
      reader.rewind()
      val itemFragment =
          ItemFragmentImpl_ResponseAdapter.ItemFragment.fromJson(reader, customScalarAdapters)
      return CurrentCampaignProductsQuery.Product(
          __typename = __typename!!,
          itemFragment = itemFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentCampaignProductsQuery.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object, mirroring how fromJson splits
      // one JSON object into two model parts.
      ItemFragmentImpl_ResponseAdapter.ItemFragment.toJson(writer, customScalarAdapters, value.itemFragment)
    }
  }
}
