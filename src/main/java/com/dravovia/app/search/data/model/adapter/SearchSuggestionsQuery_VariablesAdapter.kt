/*
 * Writes the two required SearchSuggestionsQuery variables, language and searchTerm, as JSON
 * strings.
 */
package com.dravovia.app.search.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.search.data.model.SearchSuggestionsQuery

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object SearchSuggestionsQuery_VariablesAdapter : Adapter<SearchSuggestionsQuery> {
    /**
     * Throws IllegalStateException without reading, because variables are only serialized.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchSuggestionsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchSuggestionsQuery) {
        // Both keys are written on every call, language first and then searchTerm, with no
        // Optional checks.
        writer.name("language")
        StringAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("searchTerm")
        StringAdapter.toJson(writer, customScalarAdapters, value.searchTerm)
    }
}
