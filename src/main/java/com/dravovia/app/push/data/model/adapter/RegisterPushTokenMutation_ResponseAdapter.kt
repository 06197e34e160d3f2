/*
 * Converts the JSON response of the register-push-token mutation to and from its Kotlin model in
 * two levels. Data reads or writes the top-level "registerPushToken" field and passes its nested
 * object to RegisterPushToken, which handles one nullable "ok" flag. Neither adapter opens or
 * closes a JSON object itself: the obj() wrapper does that around the nested one, and the caller
 * must do it for Data.
 */
package com.dravovia.app.push.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.push.data.model.RegisterPushTokenMutation

// Response adapter for [com.dravovia.app.push.data.model.RegisterPushTokenMutation]
object RegisterPushTokenMutation_ResponseAdapter {

  object Data : Adapter<RegisterPushTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("registerPushToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushTokenMutation.Data {
      // Stays null if the response has no "registerPushToken" key or holds JSON null there, so
      // Data is still built in either case.
      var registerPushToken: RegisterPushTokenMutation.RegisterPushToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets the nested read with begin and end of object, and nullable() lets a
          // JSON null come through as a Kotlin null.
          0 -> registerPushToken = RegisterPushToken.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return RegisterPushTokenMutation.Data(
        registerPushToken = registerPushToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegisterPushTokenMutation.Data
    ) {
      writer.name("registerPushToken")
      RegisterPushToken.obj().nullable().toJson(writer, customScalarAdapters, value.registerPushToken)
    }
  }

  /**
   * fromJson here expects the reader to be already inside the object, which the obj() wrapper in
   * Data arranges, so call it through obj() or only after beginObject.
   */
  object RegisterPushToken : Adapter<RegisterPushTokenMutation.RegisterPushToken> {
    val RESPONSE_NAMES: List<String> = listOf("ok")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushTokenMutation.RegisterPushToken {
      var ok: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ok = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterPushTokenMutation.RegisterPushToken(
        ok = ok
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegisterPushTokenMutation.RegisterPushToken
    ) {
      writer.name("ok")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ok)
    }
  }
}
