/*
 * Serializes the variables of a SearchByTermQuery into JSON and only writes; every read throws.
 * searchTerm and productConfig are always written. country, page and filters are written only when
 * their Optional is Present, so an Absent value leaves the key out entirely instead of sending
 * null.
 */
package com.dravovia.app.search.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.dravovia.app.graphql.type.adapter.ProductConfig_InputAdapter
import com.dravovia.app.graphql.type.adapter.SearchFilters_InputAdapter
import com.dravovia.app.search.data.model.SearchByTermQuery

// variables adapter
object SearchByTermQuery_VariablesAdapter : Adapter<SearchByTermQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchByTermQuery {
        // Variables are only sent, never parsed, so every call here throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchByTermQuery) {
        writer.name("searchTerm")
        StringAdapter.toJson(writer, customScalarAdapters, value.searchTerm)
        // The key name must be written only inside this check, or an Absent country would leave a
        // name with no value.
        if (value.country is Optional.Present) {
            writer.name("country")
            // present() unwraps the Optional; country never holds null.
            StringAdapter.present().toJson(writer, customScalarAdapters, value.country)
        }
        if (value.page is Optional.Present) {
            writer.name("page")
            // NullableIntAdapter lets a Present(null) page be written as an explicit JSON null
            // rather than skipped.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
        }
        writer.name("productConfig")
        // productConfig has no Optional and no nullable wrapper, so it is written on every call.
        ProductConfig_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.productConfig)
        if (value.filters is Optional.Present) {
            writer.name("filters")
            // Because nullable() sits inside present(), Present(null) filters are written as JSON
            // null, unlike Absent, which omits the key.
            SearchFilters_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.filters)
        }
    }
}
