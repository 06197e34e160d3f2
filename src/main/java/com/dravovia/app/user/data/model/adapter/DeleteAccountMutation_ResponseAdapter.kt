/*
 * Converts the JSON response of the account-deletion mutation to and from the
 * DeleteAccountMutation models. The Data adapter reads the "deleteAccount" object and hands it to
 * the DeleteAccount adapter, which reads a nullable "ok" Boolean. The writers emit the same two
 * fields in the same nesting.
 */
package com.dravovia.app.user.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.user.data.model.DeleteAccountMutation

internal object DeleteAccountMutation_ResponseAdapter {
  object Data : Adapter<DeleteAccountMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "deleteAccount",
    )

    /**
     * Loops on selectName against RESPONSE_NAMES. Index 0 stores the field. Any other index ends
     * the loop, and the object built so far is returned. If "deleteAccount" never appears, the
     * result holds null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAccountMutation.Data {
      var deleteAccount: DeleteAccountMutation.DeleteAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the field as a nested object through the DeleteAccount adapter. nullable()
          // turns a JSON null into a null deleteAccount.
          0 -> deleteAccount = DeleteAccount.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAccountMutation.Data(
        deleteAccount = deleteAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAccountMutation.Data,
    ) {
      // The name is always written; when deleteAccount is null, the nullable wrapper writes a JSON
      // null after it.
      writer.name("deleteAccount")
      DeleteAccount.obj().nullable().toJson(writer, customScalarAdapters,
          value.deleteAccount)
    }
  }

  object DeleteAccount : Adapter<DeleteAccountMutation.DeleteAccount> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "ok",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAccountMutation.DeleteAccount {
      var ok: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing "ok" field and an explicit JSON null both leave ok as null, so only true or
          // false come from a real value.
          0 -> ok = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAccountMutation.DeleteAccount(
        ok = ok
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAccountMutation.DeleteAccount,
    ) {
      writer.name("ok")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ok)
    }
  }
}
