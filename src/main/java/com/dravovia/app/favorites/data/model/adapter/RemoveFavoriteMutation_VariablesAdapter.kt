/*
 * Serializes RemoveFavoriteMutation's one variable, favoriteId, as a plain JSON string.
 */
package com.dravovia.app.favorites.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.favorites.data.model.RemoveFavoriteMutation

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object RemoveFavoriteMutation_VariablesAdapter : Adapter<RemoveFavoriteMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFavoriteMutation {
        // No read path exists, so any call throws.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFavoriteMutation) {
        writer.name("favoriteId")
        // StringAdapter is the non-null adapter, so favoriteId is always written; for example, a
        // value of abc becomes favoriteId: "abc".
        StringAdapter.toJson(writer, customScalarAdapters, value.favoriteId)
    }
}
