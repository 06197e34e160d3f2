/*
 * Serializes the FacebookLoginMutation variables to JSON. The only variable, socialLoginInput, is
 * optional and is skipped when absent.
 */
package com.dravovia.app.login.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.dravovia.app.graphql.type.adapter.SocialLoginInput_InputAdapter
import com.dravovia.app.login.data.model.FacebookLoginMutation

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object FacebookLoginMutation_VariablesAdapter : Adapter<FacebookLoginMutation> {
    /**
     * Throws IllegalStateException at once and leaves the reader untouched; this adapter is
     * write-only.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacebookLoginMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FacebookLoginMutation) {
        if (value.socialLoginInput is Optional.Present) {
            // The key has to stay socialLoginInput, because FacebookLoginMutationSelections binds
            // the field's input argument to a variable of this name. An Absent value writes no
            // key, and Present(null) writes JSON null.
            writer.name("socialLoginInput")
            SocialLoginInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.socialLoginInput)
        }
    }
}
