/*
 * Converts the search-by-id query's JSON response into SearchByIdQuery model objects and back.
 * Data reads the productsByIdsResults key and passes that object to ProductsByIdsResults.
 * ProductsByIdsResults reads the products array and passes each element to Product. Product reads
 * __typename, then rewinds and lets ItemFragmentImpl_ResponseAdapter.ItemFragment read the same
 * object a second time, which works only because ProductsByIdsResults wraps Product in obj(true)
 * and so buffers each element first. toJson walks the same chain, writing each key name before its
 * value.
 */
package com.dravovia.app.search.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.common.data.model.fragment.ItemFragmentImpl_ResponseAdapter
import com.dravovia.app.search.data.model.SearchByIdQuery

// response adapters
object SearchByIdQuery_ResponseAdapter {
    // Product adapter
    object Product : Adapter<SearchByIdQuery.Product> {
        /**
         * Reads the object in two passes: the loop picks up __typename, then the fragment adapter
         * reads the whole object again from its start.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchByIdQuery.Product {
            var __typename: String? = null
            while (true) {
                // Only index 0, the __typename key, is captured; any other result from selectName
                // ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The loop has already moved past the object's fields, so without this the fragment
            // adapter would start at the end; rewinding relies on the element having been buffered
            // by obj(true) in ProductsByIdsResults.
            reader.rewind()
            val itemFragment = ItemFragmentImpl_ResponseAdapter.ItemFragment.fromJson(reader, customScalarAdapters)
            // __typename!! throws if the object carried no __typename key.
            return SearchByIdQuery.Product(
                __typename = __typename!!,
                itemFragment = itemFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchByIdQuery.Product) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the fragment's fields into the same object right after __typename, not as a
            // nested object.
            ItemFragmentImpl_ResponseAdapter.ItemFragment.toJson(writer, customScalarAdapters, value.itemFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
    }

    // ProductsByIdsResults adapter
    object ProductsByIdsResults : Adapter<SearchByIdQuery.ProductsByIdsResults> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchByIdQuery.ProductsByIdsResults {
            var products: List<SearchByIdQuery.Product?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The outer nullable lets products be null, list reads the array, the inner
                    // nullable allows null elements, and obj(true) buffers each element so
                    // Product.fromJson can rewind.
                    0 -> products = Product.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the products key never appears, products stays null.
            return SearchByIdQuery.ProductsByIdsResults(
                products = products
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchByIdQuery.ProductsByIdsResults) {
            writer.name("products")
            Product.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "products"
        )
    }

    // Data adapter
    object Data : Adapter<SearchByIdQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchByIdQuery.Data {
            var productsByIdsResults: SearchByIdQuery.ProductsByIdsResults? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) reads without buffering, since ProductsByIdsResults only reads
                    // forward.
                    0 -> productsByIdsResults = ProductsByIdsResults.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SearchByIdQuery.Data(
                productsByIdsResults = productsByIdsResults
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchByIdQuery.Data) {
            writer.name("productsByIdsResults")
            // obj() is the unbuffered default, the same as obj(false) in fromJson.
            ProductsByIdsResults.obj().nullable().toJson(writer, customScalarAdapters, value.productsByIdsResults)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "productsByIdsResults"
        )
    }
}
