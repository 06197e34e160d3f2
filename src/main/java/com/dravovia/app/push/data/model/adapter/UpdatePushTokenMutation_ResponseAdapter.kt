/*
 * Maps the update-push-token mutation response between JSON and its Kotlin model. The outer
 * adapter, Data, covers the "updatePushToken" field and hands its nested object to the
 * UpdatePushToken adapter, which reads or writes just the nullable "ok" boolean. The object braces
 * of the nested value come from obj(), and nullable() covers a JSON null, so both adapters only
 * deal with name and value pairs.
 */
package com.dravovia.app.push.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.push.data.model.UpdatePushTokenMutation

// Response adapter for [com.dravovia.app.push.data.model.UpdatePushTokenMutation]
object UpdatePushTokenMutation_ResponseAdapter {

  object Data : Adapter<UpdatePushTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updatePushToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePushTokenMutation.Data {
      var updatePushToken: UpdatePushTokenMutation.UpdatePushToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here gives a null updatePushToken, and so does a response without the key,
          // since the variable starts as null.
          0 -> updatePushToken = UpdatePushToken.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return UpdatePushTokenMutation.Data(
        updatePushToken = updatePushToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePushTokenMutation.Data
    ) {
      writer.name("updatePushToken")
      UpdatePushToken.obj().nullable().toJson(writer, customScalarAdapters, value.updatePushToken)
    }
  }

  object UpdatePushToken : Adapter<UpdatePushTokenMutation.UpdatePushToken> {
    val RESPONSE_NAMES: List<String> = listOf("ok")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePushTokenMutation.UpdatePushToken {
      var ok: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts true, false or JSON null, so ok ends up as one of those
          // three values.
          0 -> ok = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePushTokenMutation.UpdatePushToken(
        ok = ok
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePushTokenMutation.UpdatePushToken
    ) {
      // Only the name and value pair is written, giving "ok" followed by true, false or null; the
      // surrounding braces come from obj() in Data.toJson.
      writer.name("ok")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ok)
    }
  }
}
