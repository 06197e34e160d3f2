/*
 * Maps the search-by-term query's JSON response to SearchByTermQuery models and back. Data reads
 * searchProducts and passes it to SearchProducts, which reads a products array through Product and
 * an optional next object through Next. Product takes __typename, rewinds, and lets ItemFragment
 * read the same object, so SearchProducts wraps it in obj(true) to buffer each element. Next and
 * SearchProducts only read forward and use unbuffered obj adapters. toJson mirrors reading and
 * writes keys in the order of each RESPONSE_NAMES list.
 */
package com.dravovia.app.search.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.common.data.model.fragment.ItemFragmentImpl_ResponseAdapter
import com.dravovia.app.search.data.model.SearchByTermQuery

// response adapters
object SearchByTermQuery_ResponseAdapter {
    // Product adapter
    object Product : Adapter<SearchByTermQuery.Product> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchByTermQuery.Product {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Returns to the object's start after the __typename pass so the fragment adapter can
            // read its own fields; this needs the element to have been buffered by obj(true) in
            // SearchProducts.
            reader.rewind()
            val itemFragment = ItemFragmentImpl_ResponseAdapter.ItemFragment.fromJson(reader, customScalarAdapters)
            // __typename!! throws when the object had no __typename key.
            return SearchByTermQuery.Product(
                __typename = __typename!!,
                itemFragment = itemFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchByTermQuery.Product) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same object, after __typename.
            ItemFragmentImpl_ResponseAdapter.ItemFragment.toJson(writer, customScalarAdapters, value.itemFragment)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
    }

    // Next adapter
    object Next : Adapter<SearchByTermQuery.Next> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchByTermQuery.Next {
            var page: Int? = null
            var country: String? = null
            while (true) {
                // selectName gives the key's index in RESPONSE_NAMES, for example 1 for country,
                // so the two keys can arrive in either order; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> page = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required: a next object that lacks page or country throws at the !!
            // here, even though next itself may be null in SearchProducts.
            return SearchByTermQuery.Next(
                page = page!!,
                country = country!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchByTermQuery.Next) {
            writer.name("page")
            IntAdapter.toJson(writer, customScalarAdapters, value.page)
            writer.name("country")
            StringAdapter.toJson(writer, customScalarAdapters, value.country)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "page",
            "country"
        )
    }

    // SearchProducts adapter
    object SearchProducts : Adapter<SearchByTermQuery.SearchProducts> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchByTermQuery.SearchProducts {
            var products: List<SearchByTermQuery.Product>? = null
            var next: SearchByTermQuery.Next? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the by-id query, elements have no nullable wrapper, so products is a
                    // nullable list of non-null Product; obj(true) buffers each element for
                    // Product's rewind.
                    0 -> products = Product.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    // Next never rewinds, so it reads unbuffered.
                    1 -> next = Next.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A key missing from the response leaves products or next null.
            return SearchByTermQuery.SearchProducts(
                products = products,
                next = next
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchByTermQuery.SearchProducts) {
            writer.name("products")
            Product.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.products)
            writer.name("next")
            // obj() defaults to unbuffered, matching obj(false) in fromJson.
            Next.obj().nullable().toJson(writer, customScalarAdapters, value.next)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "products",
            "next"
        )
    }

    // Data adapter
    object Data : Adapter<SearchByTermQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchByTermQuery.Data {
            var searchProducts: SearchByTermQuery.SearchProducts? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> searchProducts = SearchProducts.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SearchByTermQuery.Data(
                searchProducts = searchProducts
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchByTermQuery.Data) {
            writer.name("searchProducts")
            // Writes JSON null when searchProducts is null, through the nullable wrapper.
            SearchProducts.obj(false).nullable().toJson(writer, customScalarAdapters, value.searchProducts)
        }

        val RESPONSE_NAMES: List<String> = listOf(
            "searchProducts"
        )
    }
}
