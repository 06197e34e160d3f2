/*
 * Converts a GraphQL fragment on ProductItem into Kotlin data classes and back, using Apollo's
 * ResponseReader to parse and ResponseFieldMarshaller to write. Each class keeps a RESPONSE_FIELDS
 * array, and invoke and marshaller both index into it by position, so the array, the constructor
 * reads, the writer calls and FRAGMENT_DEFINITION must stay in the same order. Nested AllImage and
 * Price objects are parsed by their own invoke from inside the parent's list readers, and written
 * by their own marshaller. Properties that are not nullable are forced with !!, so a missing value
 * throws while parsing.
 */
package com.dravovia.app.graphql.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ItemFragment(
  val __typename: String = "ProductItem",
  val id: String,
  val title: String,
  val brand: String?,
  val allImages: List<AllImage?>?,
  val prices: List<Price?>
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    writer.writeString(RESPONSE_FIELDS[3], brand)
    // A null entry inside the list is passed on as a null object rather than skipped, so the list
    // keeps its length and positions.
    writer.writeList(RESPONSE_FIELDS[4], allImages) { value, listItemWriter -> value?.forEach {
        listItemWriter.writeObject(it?.marshaller())
      }
    }
    writer.writeList(RESPONSE_FIELDS[5], prices) { value, listItemWriter -> value?.forEach {
        listItemWriter.writeObject(it?.marshaller())
      }
    }
  }

  data class AllImage(
    val __typename: String = "Images",
    val small: String?,
    val medium: String?,
    val large: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], small)
      writer.writeString(RESPONSE_FIELDS[2], medium)
      writer.writeString(RESPONSE_FIELDS[3], large)
    }

    companion object {
      /**
       * Only __typename is declared non-optional here, which matches the single !! in invoke
       * below.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("small", "small", null, true, null),
          ResponseField.forString("medium", "medium", null, true, null),
          ResponseField.forString("large", "large", null, true, null)
      )

      /**
       * Builds one image from a reader positioned on a single list element. A missing small,
       * medium or large stays null, while a missing __typename throws.
       */
      operator fun invoke(reader: ResponseReader): AllImage = AllImage(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        small = reader.readString(RESPONSE_FIELDS[1]),
        medium = reader.readString(RESPONSE_FIELDS[2]),
        large = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<AllImage> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Price(
    val __typename: String = "Prices",
    val country: String,
    val price: Double,
    val currency: String,
    val url: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], country)
      writer.writeDouble(RESPONSE_FIELDS[2], price)
      writer.writeString(RESPONSE_FIELDS[3], currency)
      writer.writeString(RESPONSE_FIELDS[4], url)
    }

    companion object {
      /**
       * All five fields are declared non-optional, so a response missing any of them fails at that
       * field's !! in invoke.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("country", "country", null, false, null),
          ResponseField.forDouble("price", "price", null, false, null),
          ResponseField.forString("currency", "currency", null, false, null),
          ResponseField.forString("url", "url", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Price = Price(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        country = reader.readString(RESPONSE_FIELDS[1])!!,
        price = reader.readDouble(RESPONSE_FIELDS[2])!!,
        currency = reader.readString(RESPONSE_FIELDS[3])!!,
        url = reader.readString(RESPONSE_FIELDS[4])!!
      )

      fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * trimMargin strips each line up to and including its leading '|', which leaves the plain
     * fragment text. Its selection order mirrors RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        """
        |fragment ItemFragment on ProductItem {
        |  __typename
        |  id
        |  title
        |  brand
        |  allImages {
        |    __typename
        |    small
        |    medium
        |    large
        |  }
        |  prices {
        |    __typename
        |    country
        |    price
        |    currency
        |    url
        |  }
        |}""".trimMargin()

    /**
     * brand and allImages are optional and map to nullable properties. prices is a required list,
     * but its items may still be null.
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forString("brand", "brand", null, true, null),
        ResponseField.forList("allImages", "allImages", null, true, null),
        ResponseField.forList("prices", "prices", null, false, null)
    )

    /**
     * Reads the fields in array order, and each list element is handed to AllImage or Price
     * invoke. A null allImages stays null, but a null prices list throws at the trailing !!.
     */
    operator fun invoke(reader: ResponseReader): ItemFragment = ItemFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readString(RESPONSE_FIELDS[1])!!,
      title = reader.readString(RESPONSE_FIELDS[2])!!,
      brand = reader.readString(RESPONSE_FIELDS[3]),
      allImages = reader.readList(RESPONSE_FIELDS[4]) { listItemReader ->
        listItemReader.readObject { reader -> AllImage(reader) }
      },
      prices = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
        listItemReader.readObject { reader -> Price(reader) }
      }!!
    )

    /**
     * Wraps invoke so Apollo can build the fragment from a reader. Each call returns a new mapper.
     */
    fun Mapper(): ResponseFieldMapper<ItemFragment> = ResponseFieldMapper { invoke(it) }
  }
}
