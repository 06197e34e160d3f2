/*
 * Converts the item fragment between Apollo's streaming JSON reader and writer and the
 * ItemFragment model, with one adapter object for each nested type. The ItemFragment adapter
 * handles the top-level fields and hands each allImages and prices element to AllImage and Price.
 * Those element adapters are wrapped with obj(), nullable() and list(), which handle the object
 * braces, JSON nulls and arrays around them. Each fromJson gathers fields into local nullable
 * variables in whatever order they arrive and builds the model after the loop ends. Each toJson
 * writes the fields in one fixed order.
 */
package com.dravovia.app.common.data.model.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ItemFragmentImpl_ResponseAdapter {
  public object AllImage : Adapter<com.dravovia.app.common.data.model.fragment.ItemFragment.AllImage> {
    /**
     * Positions in this list are the indices selectName returns, so the when branches below must
     * stay aligned with it: moving "medium" to the front would store medium images into small.
     */
    public val RESPONSE_NAMES: List<String> = listOf("small", "medium", "large")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravovia.app.common.data.model.fragment.ItemFragment.AllImage {
      var small: String? = null
      var medium: String? = null
      var large: String? = null

      // Fields may arrive in any order. selectName matches each name against RESPONSE_NAMES, and
      // any result other than a listed index ends the loop. A repeated key overwrites the earlier
      // value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            small = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            large = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // All three sizes are optional, so a missing key leaves that size null instead of failing.
      return com.dravovia.app.common.data.model.fragment.ItemFragment.AllImage(
          small = small,
          medium = medium,
          large = large
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravovia.app.common.data.model.fragment.ItemFragment.AllImage
    ) {
      // Only names and values are written here; the surrounding object braces come from the obj()
      // wrapper the caller applies.
      writer.name("small")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.small)

      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)

      writer.name("large")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.large)
    }
  }

  public object Price : Adapter<com.dravovia.app.common.data.model.fragment.ItemFragment.Price> {
    public val RESPONSE_NAMES: List<String> = listOf("country", "price", "currency", "url",
        "inCampaign")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravovia.app.common.data.model.fragment.ItemFragment.Price {
      var country: String? = null
      var price: Double? = null
      var currency: String? = null
      var url: String? = null
      var inCampaign: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            country = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            // DoubleAdapter yields a Double, so an integer price such as 10 is held as 10.0.
            price = DoubleAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            currency = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            url = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          4 -> {
            inCampaign = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // country, price, currency and url are required, and a missing key throws
      // NullPointerException at its !!. A missing inCampaign stays null. For example,
      // {"country":"SE","price":9.5,"currency":"SEK"} fails at url!!.
      return com.dravovia.app.common.data.model.fragment.ItemFragment.Price(
          country = country!!,
          price = price!!,
          currency = currency!!,
          url = url!!,
          inCampaign = inCampaign
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravovia.app.common.data.model.fragment.ItemFragment.Price
    ) {
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)

      writer.name("price")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.price)

      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("inCampaign")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.inCampaign)
    }
  }

  public object ItemFragment : Adapter<com.dravovia.app.common.data.model.fragment.ItemFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "brand", "allImages", "prices")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravovia.app.common.data.model.fragment.ItemFragment {
      var id: String? = null
      var title: String? = null
      var brand: String? = null
      var allImages: List<com.dravovia.app.common.data.model.fragment.ItemFragment.AllImage?>? = null
      var prices: List<com.dravovia.app.common.data.model.fragment.ItemFragment.Price?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            title = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          3 -> {
            // The outer nullable() accepts a JSON null for the whole list, list() reads the array,
            // and the inner nullable() lets each entry be null before obj() parses it with the
            // AllImage adapter.
            allImages =
                AllImage.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          4 -> {
            // Unlike allImages, the list itself has no outer nullable(), so the array is required
            // even though its elements may be null.
            prices = Price.obj().nullable().list().fromJson(reader,
                customScalarAdapters)
          }
          else -> break
        }
      }
      // id, title and prices must have been read, or !! throws. brand and allImages may be absent
      // and stay null.
      return com.dravovia.app.common.data.model.fragment.ItemFragment(
          id = id!!,
          title = title!!,
          brand = brand,
          allImages = allImages,
          prices = prices!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravovia.app.common.data.model.fragment.ItemFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("brand")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)

      writer.name("allImages")
      // The writer uses the same wrapper chain as the reader, so a null allImages is written as
      // JSON null and each image is written as a nested object.
      AllImage.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.allImages)

      writer.name("prices")
      Price.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.prices)
    }
  }
}
