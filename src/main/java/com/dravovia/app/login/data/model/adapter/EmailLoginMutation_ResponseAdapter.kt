/*
 * Converts the JSON result of the email login mutation into EmailLoginMutation.Data and back. Data
 * reads the loginUserFromEmail field through the LoginUserFromEmail adapter. That adapter takes
 * __typename itself and passes the same object to the shared LoginResponseFragment adapter.
 * Because the fragment adapter rereads the object after a rewind, the nested adapter is wrapped
 * with obj(true), which buffers the object first. Writing follows the same path in reverse: the
 * field name, then __typename, then the fragment's own fields in the same object.
 */
package com.dravovia.app.login.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.login.data.model.EmailLoginMutation
import com.dravovia.app.login.data.model.fragment.LoginResponseFragment
import com.dravovia.app.login.data.model.fragment.LoginResponseFragmentImpl_ResponseAdapter

object EmailLoginMutation_ResponseAdapter {
  object Data : Adapter<EmailLoginMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "loginUserFromEmail"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLoginMutation.Data {
      var loginUserFromEmail: EmailLoginMutation.LoginUserFromEmail? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives a null loginUserFromEmail. If the key is absent, the variable also
          // stays null, so both cases look the same to callers.
          0 -> loginUserFromEmail = LoginUserFromEmail.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EmailLoginMutation.Data(
        loginUserFromEmail = loginUserFromEmail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailLoginMutation.Data) {
      writer.name("loginUserFromEmail")
      LoginUserFromEmail.obj(true).nullable().toJson(writer, customScalarAdapters, value.loginUserFromEmail)
    }
  }

  object LoginUserFromEmail : Adapter<EmailLoginMutation.LoginUserFromEmail> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailLoginMutation.LoginUserFromEmail {
      var __typename: String? = null
      while (true) {
        // Index 0 is the only match; any other result ends the loop, so __typename is the only
        // field this loop reads.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      // This reread works only because Data asked for a buffered object with obj(true). Without
      // buffering, the rewind would have nothing to return to.
      val loginResponseFragment_0: LoginResponseFragment = LoginResponseFragmentImpl_ResponseAdapter.LoginResponseFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the object had no __typename, so that field is required even though
      // the loop reads it only when present.
      return EmailLoginMutation.LoginUserFromEmail(
        __typename = __typename!!,
        loginResponseFragment = loginResponseFragment_0
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailLoginMutation.LoginUserFromEmail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, because the fragment adapter adds its fields to the
      // same object that already holds __typename.
      LoginResponseFragmentImpl_ResponseAdapter.LoginResponseFragment.toJson(writer, customScalarAdapters, value.loginResponseFragment)
    }
  }
}
