/*
 * Serializes the RegisterPushTokenMutation variables. The only variable, pushToken, is optional
 * and is left out of the JSON when absent.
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
import com.dravovia.app.push.data.model.RegisterPushTokenMutation

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object RegisterPushTokenMutation_VariablesAdapter : Adapter<RegisterPushTokenMutation> {
    /**
     * Throws IllegalStateException on every call without reading from the reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushTokenMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterPushTokenMutation) {
        // Absent writes no key. Present(null) writes "pushToken": null, and Present(x) writes x as
        // an object through PushToken_InputAdapter.
        if (value.pushToken is Optional.Present) {
            writer.name("pushToken")
            PushToken_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pushToken)
        }
    }
}
