/*
 * Serializes the RegisterUserMutation variables, which are a single required input object, for the
 * request body.
 */
package com.dravovia.app.login.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.graphql.type.adapter.RegisterInput_InputAdapter
import com.dravovia.app.login.data.model.RegisterUserMutation

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object RegisterUserMutation_VariablesAdapter : Adapter<RegisterUserMutation> {
    /**
     * Every call throws IllegalStateException without consuming the reader.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterUserMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterUserMutation) {
        // input is not Optional, so it is written on every call. obj() wraps the fields written by
        // RegisterInput_InputAdapter in a JSON object. RegisterUserMutationSelections passes this
        // variable as the registerUser input argument.
        writer.name("input")
        RegisterInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
