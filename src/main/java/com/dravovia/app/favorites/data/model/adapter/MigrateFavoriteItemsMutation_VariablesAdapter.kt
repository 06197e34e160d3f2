/*
 * Serializes MigrateFavoriteItemsMutation's single variable, input, as a JSON object written by
 * MigrateFavoritesInput_InputAdapter.
 */
package com.dravovia.app.favorites.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.MigrateFavoriteItemsMutation
import com.dravovia.app.graphql.type.adapter.MigrateFavoritesInput_InputAdapter

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object MigrateFavoriteItemsMutation_VariablesAdapter : Adapter<MigrateFavoriteItemsMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MigrateFavoriteItemsMutation {
        // Fails on every call, because variables are never decoded from JSON.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MigrateFavoriteItemsMutation) {
        writer.name("input")
        // The nested adapter writes list only when it is Optional.Present, so an input with an
        // absent list goes out as input: {}.
        MigrateFavoritesInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
