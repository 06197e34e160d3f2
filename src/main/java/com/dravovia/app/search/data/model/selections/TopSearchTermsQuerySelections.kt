/*
 * Builds the compiled selection tree for the top-search-terms query, where topSearchTerms takes
 * the language variable and returns terms, a list that may be null but holds no null strings. This
 * matches the nullable string list that TopSearchTermsQuery_ResponseAdapter reads, and
 * __topSearchTerms must stay above __root, which reads it.
 */
package com.dravovia.app.search.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.graphql.type.TopSearchTerms

object TopSearchTermsQuerySelections {
  private val __topSearchTerms: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "terms",
      type = GraphQLString.type.notNull().list()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "topSearchTerms",
      type = TopSearchTerms.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "language",
        value = CompiledVariable("language")
      ).build()
    )).selections(
      selections = __topSearchTerms
    ).build()
  )
}
