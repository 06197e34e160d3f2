/*
 * Serializes the two required SearchByIdQuery variables: a list of ids and a product configuration
 * object.
 */
package com.dravovia.app.search.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.dravovia.app.graphql.type.adapter.ProductConfig_InputAdapter
import com.dravovia.app.search.data.model.SearchByIdQuery

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object SearchByIdQuery_VariablesAdapter : Adapter<SearchByIdQuery> {
    /**
     * Parsing is not supported; this throws IllegalStateException at once.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchByIdQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchByIdQuery) {
        writer.name("ids")
        // list() writes value.ids as a JSON array of strings, so an empty list becomes [].
        StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
        // productConfig is written on every call, after ids, as a JSON object built by
        // ProductConfig_InputAdapter.
        writer.name("productConfig")
        ProductConfig_InputAdapter.obj().toJson(writer, customScalarAdapters, value.productConfig)
    }
}
