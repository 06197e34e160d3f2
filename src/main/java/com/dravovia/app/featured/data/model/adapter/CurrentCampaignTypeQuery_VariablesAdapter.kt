/*
 * Serializes CurrentCampaignTypeQuery's single variable, language, as a JSON string.
 */
package com.dravovia.app.featured.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.featured.data.model.CurrentCampaignTypeQuery

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object CurrentCampaignTypeQuery_VariablesAdapter : Adapter<CurrentCampaignTypeQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentCampaignTypeQuery {
        // Fails on every call, because the variables are never parsed back.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentCampaignTypeQuery) {
        writer.name("language")
        // The non-null StringAdapter means language is always sent, e.g. language: "en".
        StringAdapter.toJson(writer, customScalarAdapters, value.language)
    }
}
