/*
 * Writes the only TopSearchTermsQuery variable, language, as a required JSON string.
 */
package com.dravovia.app.search.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.search.data.model.TopSearchTermsQuery

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object TopSearchTermsQuery_VariablesAdapter : Adapter<TopSearchTermsQuery> {
    /**
     * Each call throws IllegalStateException and leaves the reader untouched.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopSearchTermsQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopSearchTermsQuery) {
        // Having no Optional check, the language key is emitted on every call.
        writer.name("language")
        StringAdapter.toJson(writer, customScalarAdapters, value.language)
    }
}
