/*
 * Serializes CurrentCampaignProductsQuery's variables: page only when it is Optional.Present, then
 * productConfig as an object, which is always written.
 */
package com.dravovia.app.featured.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.dravovia.app.featured.data.model.CurrentCampaignProductsQuery
import com.dravovia.app.graphql.type.adapter.ProductConfig_InputAdapter

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object CurrentCampaignProductsQuery_VariablesAdapter : Adapter<CurrentCampaignProductsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentCampaignProductsQuery {
        // Fails on every call, because these variables are written and never read.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentCampaignProductsQuery) {
        // An Absent page leaves out both the name and the value; Present(null) writes page: null,
        // and Present(3) writes page: 3.
        if (value.page is Optional.Present) {
            writer.name("page")
            // present() unwraps the Optional.Present, and the nullable Int adapter then writes the
            // inner value, null included.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
        }
        writer.name("productConfig")
        // Always written, and after page when page is present.
        ProductConfig_InputAdapter.obj().toJson(writer, customScalarAdapters, value.productConfig)
    }
}
