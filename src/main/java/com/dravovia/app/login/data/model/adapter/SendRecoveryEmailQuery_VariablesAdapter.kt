/*
 * Writes the email variable of SendRecoveryEmailQuery as one required JSON string.
 */
package com.dravovia.app.login.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dravovia.app.login.data.model.SendRecoveryEmailQuery

/**
 * Writes the variables under the names that OPERATION_DOCUMENT declares; reading them back throws.
 */
object SendRecoveryEmailQuery_VariablesAdapter : Adapter<SendRecoveryEmailQuery> {
    /**
     * Throws IllegalStateException unconditionally; nothing is parsed.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendRecoveryEmailQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendRecoveryEmailQuery) {
        // The email key is written on every call. SendRecoveryEmailQuerySelections feeds it to
        // recoverPasswordQuery's email argument.
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
}
