/*
 * Converts the result of the recovery email query into SendRecoveryEmailQuery.Data and back. The
 * only payload is a nullable ok flag inside recoverPasswordQuery. Data passes the nested object to
 * RecoverPasswordQuery through obj().nullable(), without buffering, because nothing here rewinds
 * the reader. Each level reads and writes a single field.
 */
package com.dravovia.app.login.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.login.data.model.SendRecoveryEmailQuery

object SendRecoveryEmailQuery_ResponseAdapter {
  object Data : Adapter<SendRecoveryEmailQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "recoverPasswordQuery"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendRecoveryEmailQuery.Data {
      var recoverPasswordQuery: SendRecoveryEmailQuery.RecoverPasswordQuery? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // {"recoverPasswordQuery":{"ok":false}} yields RecoverPasswordQuery(ok = false), while a
          // null or missing recoverPasswordQuery leaves Data.recoverPasswordQuery null.
          0 -> recoverPasswordQuery = RecoverPasswordQuery.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendRecoveryEmailQuery.Data(
        recoverPasswordQuery = recoverPasswordQuery
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendRecoveryEmailQuery.Data) {
      writer.name("recoverPasswordQuery")
      RecoverPasswordQuery.obj().nullable().toJson(writer, customScalarAdapters, value.recoverPasswordQuery)
    }
  }

  object RecoverPasswordQuery : Adapter<SendRecoveryEmailQuery.RecoverPasswordQuery> {
    val RESPONSE_NAMES: List<String> = listOf(
          "ok"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendRecoveryEmailQuery.RecoverPasswordQuery {
      var ok: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a JSON null and a missing ok key leave ok as null. Only a real boolean sets it to
          // true or false.
          0 -> ok = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendRecoveryEmailQuery.RecoverPasswordQuery(
        ok = ok
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendRecoveryEmailQuery.RecoverPasswordQuery) {
      writer.name("ok")
      // The ok key is always written, as null when the value is null, so the output always has the
      // same shape whatever the value.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ok)
    }
  }
}
