/*
 * Serializes AddFavoriteMutation's single variable, input, as a JSON object whose fields are
 * written by AddFavoriteInput_InputAdapter.
 */
package com.dravovia.app.favorites.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.AddFavoriteMutation
import com.dravovia.app.graphql.type.adapter.AddFavoriteInput_InputAdapter

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object AddFavoriteMutation_VariablesAdapter : Adapter<AddFavoriteMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteMutation {
        // Variables are only ever written into requests, so this adapter has no read path and
        // every call fails.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddFavoriteMutation) {
        writer.name("input")
        // Writes only the name and its value into whatever object the writer has open; obj() wraps
        // the nested input adapter so its fields land inside their own braces.
        AddFavoriteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
