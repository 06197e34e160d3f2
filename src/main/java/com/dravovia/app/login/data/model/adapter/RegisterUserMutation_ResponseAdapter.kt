/*
 * Converts the registerUser mutation result to RegisterUserMutation.Data and back, where the only
 * payload is a nullable ok flag. Data passes the nested object to RegisterUser through
 * obj().nullable(). No buffering is requested, because RegisterUser reads the object once and
 * never rewinds. Reading and writing each handle exactly one field at each level.
 */
package com.dravovia.app.login.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.login.data.model.RegisterUserMutation

object RegisterUserMutation_ResponseAdapter {
  object Data : Adapter<RegisterUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "registerUser"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterUserMutation.Data {
      var registerUser: RegisterUserMutation.RegisterUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"registerUser":null} gives Data(registerUser = null), while
          // {"registerUser":{"ok":true}} gives a RegisterUser with ok = true.
          0 -> registerUser = RegisterUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterUserMutation.Data(
        registerUser = registerUser
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterUserMutation.Data) {
      writer.name("registerUser")
      RegisterUser.obj().nullable().toJson(writer, customScalarAdapters, value.registerUser)
    }
  }

  object RegisterUser : Adapter<RegisterUserMutation.RegisterUser> {
    val RESPONSE_NAMES: List<String> = listOf(
          "ok"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterUserMutation.RegisterUser {
      var ok: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ok stays null both when the key is absent and when its value is JSON null, so callers
          // cannot tell these two cases apart.
          0 -> ok = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterUserMutation.RegisterUser(
        ok = ok
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterUserMutation.RegisterUser) {
      writer.name("ok")
      // A null ok is written as an explicit JSON null rather than left out, so the ok key always
      // appears in the output.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ok)
    }
  }
}
