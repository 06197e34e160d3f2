/*
 * Serializes the UpdatePushTokenMutation variables, which are one required input object.
 */
package com.dravovia.app.push.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.graphql.type.adapter.UpdatePushTokenInput_InputAdapter
import com.dravovia.app.push.data.model.UpdatePushTokenMutation

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object UpdatePushTokenMutation_VariablesAdapter : Adapter<UpdatePushTokenMutation> {
    /**
     * Throws IllegalStateException on every call; nothing is read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePushTokenMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePushTokenMutation) {
        // input has no Optional wrapper, so it is written on every call. obj() places
        // UpdatePushTokenInput_InputAdapter's fields inside a JSON object.
        writer.name("input")
        UpdatePushTokenInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
