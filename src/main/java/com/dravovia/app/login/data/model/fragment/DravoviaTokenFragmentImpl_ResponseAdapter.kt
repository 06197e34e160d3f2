/*
 * Converts the token fragment to and from JSON for Apollo. fromJson walks the current object's
 * fields, matching each name against RESPONSE_NAMES by position, and builds the data class once
 * the walk ends. toJson writes the same three pairs in the same order. Neither method opens or
 * closes the object, so the caller must already be inside it.
 */
package com.dravovia.app.login.data.model.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object DravoviaTokenFragmentImpl_ResponseAdapter {
  public object DravoviaTokenFragment :
      Adapter<com.dravovia.app.login.data.model.fragment.DravoviaTokenFragment> {
    /**
     * Order matters: selectName returns an index into this list, so branches 0, 1 and 2 in
     * fromJson must stay aligned with it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("accessToken", "expiresIn", "refreshToken")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravovia.app.login.data.model.fragment.DravoviaTokenFragment {
      var accessToken: String? = null
      var expiresIn: Int? = null
      var refreshToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiresIn = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> refreshToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing field throws NullPointerException here. Fields may arrive in any order, and a
      // repeated one keeps its last value.
      return com.dravovia.app.login.data.model.fragment.DravoviaTokenFragment(
        accessToken = accessToken!!,
        expiresIn = expiresIn!!,
        refreshToken = refreshToken!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravovia.app.login.data.model.fragment.DravoviaTokenFragment
    ) {
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)

      writer.name("expiresIn")
      IntAdapter.toJson(writer, customScalarAdapters, value.expiresIn)

      writer.name("refreshToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
  }
}
