/*
 * Reads and writes the unregister-push-token mutation response as JSON, mirroring the model's
 * two-level shape. Data handles the single "unregisterPushToken" field and delegates its object to
 * UnregisterPushToken, which carries only the nullable "ok" flag. The nested adapter is always
 * used through obj().nullable(), so object brackets and JSON null are handled around it. Data
 * itself writes no braces, so its caller must open and close the enclosing object.
 */
package com.dravovia.app.push.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.push.data.model.UnregisterPushTokenMutation

// Response adapter for [com.dravovia.app.push.data.model.UnregisterPushTokenMutation]
object UnregisterPushTokenMutation_ResponseAdapter {

  object Data : Adapter<UnregisterPushTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unregisterPushToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnregisterPushTokenMutation.Data {
      var unregisterPushToken: UnregisterPushTokenMutation.UnregisterPushToken? = null
      // The loop keeps reading names until selectName returns anything other than 0, so a missing
      // key leaves the field null rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unregisterPushToken = UnregisterPushToken.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UnregisterPushTokenMutation.Data(
        unregisterPushToken = unregisterPushToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnregisterPushTokenMutation.Data
    ) {
      writer.name("unregisterPushToken")
      // The name goes out before the value; with nullable(), a null unregisterPushToken is written
      // as JSON null, and obj() emits the braces around a present one.
      UnregisterPushToken.obj().nullable().toJson(writer, customScalarAdapters, value.unregisterPushToken)
    }
  }

  object UnregisterPushToken : Adapter<UnregisterPushTokenMutation.UnregisterPushToken> {
    val RESPONSE_NAMES: List<String> = listOf("ok")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnregisterPushTokenMutation.UnregisterPushToken {
      // Both an absent "ok" key and a JSON null leave this null, so the built model does not tell
      // those two cases apart.
      var ok: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ok = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UnregisterPushTokenMutation.UnregisterPushToken(
        ok = ok
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnregisterPushTokenMutation.UnregisterPushToken
    ) {
      writer.name("ok")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ok)
    }
  }
}
