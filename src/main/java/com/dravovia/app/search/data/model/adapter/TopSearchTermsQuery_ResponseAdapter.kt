/*
 * Converts the JSON response of the top-search-terms query into TopSearchTermsQuery.Data and back.
 * Data reads its single topSearchTerms field and passes that nested object to TopSearchTerms
 * through obj().nullable(), which then reads the terms list; writing follows the same path. Each
 * adapter matches names by position in its RESPONSE_NAMES, so the when branches and that list must
 * stay in step.
 */
package com.dravovia.app.search.data.model.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dravovia.app.search.data.model.TopSearchTermsQuery

object TopSearchTermsQuery_ResponseAdapter {

  object TopSearchTerms : Adapter<TopSearchTermsQuery.TopSearchTerms> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopSearchTermsQuery.TopSearchTerms {
      // Stays null when the response has no terms key, so the result then has null terms; a
      // repeated key overwrites the earlier value.
      var terms: List<String>? = null

      while (true) {
        // selectName gives 0 for "terms"; any other result, including the end of the object, falls
        // to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> terms = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TopSearchTermsQuery.TopSearchTerms(
        terms = terms
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopSearchTermsQuery.TopSearchTerms
    ) {
      // Writes only the field and not the object braces; when nested, the obj() wrapper in Data
      // opens and closes the object around this call.
      writer.name("terms")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.terms)
    }

    val RESPONSE_NAMES: List<String> = listOf("terms")
  }

  object Data : Adapter<TopSearchTermsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopSearchTermsQuery.Data {
      var topSearchTerms: TopSearchTermsQuery.TopSearchTerms? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> topSearchTerms = TopSearchTerms.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return TopSearchTermsQuery.Data(
        topSearchTerms = topSearchTerms
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopSearchTermsQuery.Data
    ) {
      writer.name("topSearchTerms")
      TopSearchTerms.obj().nullable().toJson(writer, customScalarAdapters,
          value.topSearchTerms)
    }

    val RESPONSE_NAMES: List<String> = listOf("topSearchTerms")
  }
}
