/*
 * Converts the JSON result of the token refresh mutation into RefreshTokenMutation.Data and back.
 * Data reads refreshedToken through the RefreshedToken adapter, buffered by obj(true).
 * RefreshedToken picks out __typename, rewinds, and passes the same object to the
 * DravoviaTokenFragment adapter, which builds the token fragment. A later step depends on an
 * earlier one here: the rewind needs the buffering chosen in Data, and the fragment read needs the
 * rewind.
 */
package com.dravovia.app.login.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.login.data.model.RefreshTokenMutation
import com.dravovia.app.login.data.model.fragment.DravoviaTokenFragment
import com.dravovia.app.login.data.model.fragment.DravoviaTokenFragmentImpl_ResponseAdapter

object RefreshTokenMutation_ResponseAdapter {
  object Data : Adapter<RefreshTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "refreshedToken"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.Data {
      var refreshedToken: RefreshTokenMutation.RefreshedToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent refreshedToken leaves Data.refreshedToken null, so callers must check
          // for it before reading the token fragment.
          0 -> refreshedToken = RefreshedToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RefreshTokenMutation.Data(
        refreshedToken = refreshedToken
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshTokenMutation.Data) {
      writer.name("refreshedToken")
      RefreshedToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.refreshedToken)
    }
  }

  object RefreshedToken : Adapter<RefreshTokenMutation.RefreshedToken> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshTokenMutation.RefreshedToken {
      var __typename: String? = null
      while (true) {
        // Names other than __typename are not read here; the first result other than 0 ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      // This reads the whole object again from its start, which is possible only because Data
      // requested a buffered object.
      val dravoviaTokenFragment_0: DravoviaTokenFragment = DravoviaTokenFragmentImpl_ResponseAdapter.DravoviaTokenFragment.fromJson(reader, customScalarAdapters)
      return RefreshTokenMutation.RefreshedToken(
        __typename = __typename!!,
        dravoviaTokenFragment = dravoviaTokenFragment_0
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshTokenMutation.RefreshedToken) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename inside the same object, so a reader of this output
      // sees one flat object.
      DravoviaTokenFragmentImpl_ResponseAdapter.DravoviaTokenFragment.toJson(writer, customScalarAdapters, value.dravoviaTokenFragment)
    }
  }
}
