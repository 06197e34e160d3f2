/*
 * Serializes GetFavoritesQuery's two variables in a fixed order: productConfig as an object, then
 * page as a number.
 */
package com.dravovia.app.favorites.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.GetFavoritesQuery
import com.dravovia.app.graphql.type.adapter.ProductConfig_InputAdapter

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object GetFavoritesQuery_VariablesAdapter : Adapter<GetFavoritesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesQuery {
        // There is no read path; the variables go out and are never parsed back.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery) {
        writer.name("productConfig")
        // obj() frames the ProductConfig fields in their own JSON object.
        ProductConfig_InputAdapter.obj().toJson(writer, customScalarAdapters, value.productConfig)
        writer.name("page")
        // IntAdapter is non-nullable, so page is always written, e.g. page: 2; unlike
        // CurrentCampaignProductsQuery, where page is Optional and can be left out.
        IntAdapter.toJson(writer, customScalarAdapters, value.page)
    }
}
