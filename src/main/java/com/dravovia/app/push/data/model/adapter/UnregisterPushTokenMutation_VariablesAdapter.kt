/*
 * Serializes the UnregisterPushTokenMutation variables, whose optional pushToken has the same
 * input type that RegisterPushTokenMutation uses.
 */
package com.dravovia.app.push.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.dravovia.app.graphql.type.adapter.PushToken_InputAdapter
import com.dravovia.app.push.data.model.UnregisterPushTokenMutation

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object UnregisterPushTokenMutation_VariablesAdapter : Adapter<UnregisterPushTokenMutation> {
    /**
     * This adapter only writes variables, so parsing throws IllegalStateException and the reader
     * is not advanced.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnregisterPushTokenMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnregisterPushTokenMutation) {
        // Optional.Absent leaves the key out entirely. Present(null) is written as JSON null, and
        // Present(x) as an object built by PushToken_InputAdapter.
        if (value.pushToken is Optional.Present) {
            writer.name("pushToken")
            PushToken_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pushToken)
        }
    }
}
