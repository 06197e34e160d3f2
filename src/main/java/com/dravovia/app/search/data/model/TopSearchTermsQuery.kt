/*
 * Defines the top-search-terms GraphQL query for one language, built the same way as the
 * suggestions query but with a single variable. Apollo reads the id, text and name from the
 * companion, writes language through the variables adapter and parses the reply into Data through
 * the response adapter. The selection tree for the response starts at the schema's Query type.
 */
package com.dravovia.app.search.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.search.data.model.adapter.TopSearchTermsQuery_ResponseAdapter
import com.dravovia.app.search.data.model.adapter.TopSearchTermsQuery_VariablesAdapter
import com.dravovia.app.search.data.model.selections.TopSearchTermsQuerySelections

data class TopSearchTermsQuery(
    val language: String
) : Query<TopSearchTermsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    TopSearchTermsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = TopSearchTermsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.dravovia.app.graphql.type.Query.type
  ).selections(TopSearchTermsQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "33c7116985b3e448da1c14e13246fa3f6bed35d591169d3255d2eb627c1aa4bd"

    val OPERATION_DOCUMENT: String
      get() =
        "query TopSearchTerms(${'$'}language: String!) { topSearchTerms(language: ${'$'}language) { terms } }"

    const val OPERATION_NAME: String = "TopSearchTerms"
  }

  /**
   * topSearchTerms is null when no result object comes back. The terms list may be null too, but
   * not its entries.
   */
  data class Data(
    val topSearchTerms: TopSearchTerms?
  ) : Query.Data

  data class TopSearchTerms(
    val terms: List<String>?
  )
}
