/*
 * Describes one GraphQL query that asks the server for search suggestions matching a term in a
 * given language, for the Apollo Kotlin client. The client takes the operation id, text and name
 * from the companion constants. It writes the two constructor values as query variables through
 * the variables adapter and parses the reply into Data through the response adapter. rootField
 * supplies the selection tree, rooted at the schema's Query type, that the client uses to read the
 * response.
 */
package com.dravovia.app.search.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.search.data.model.adapter.SearchSuggestionsQuery_ResponseAdapter
import com.dravovia.app.search.data.model.adapter.SearchSuggestionsQuery_VariablesAdapter
import com.dravovia.app.search.data.model.selections.SearchSuggestionsQuerySelections

data class SearchSuggestionsQuery(
    val language: String,
    val searchTerm: String
) : Query<SearchSuggestionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The names written here must line up with the $language and $searchTerm variables declared in
    // OPERATION_DOCUMENT.
    SearchSuggestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchSuggestionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.dravovia.app.graphql.type.Query.type
  ).selections(SearchSuggestionsQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "a7079f0282ca9d53f78943264e3167fd5226b612b4b9a092204e1d2d66004825"

    val OPERATION_DOCUMENT: String
      get() =
        "query SearchSuggestions(${'$'}language: String!, ${'$'}searchTerm: String!) { suggestionsResults(lang: ${'$'}language, term: ${'$'}searchTerm) { suggestions } }"

    const val OPERATION_NAME: String = "SearchSuggestions"
  }

  /**
   * suggestionsResults is null when no result object comes back. The suggestions list may also be
   * null, but not its entries.
   */
  data class Data(
    val suggestionsResults: SuggestionsResults?
  ) : Query.Data

  data class SuggestionsResults(
    val suggestions: List<String>?
  )
}
