/*
 * Builds the compiled selection tree for the search-suggestions query, where suggestionsResults
 * returns a nullable list of non-null suggestion strings. The argument names differ from the
 * variables bound to them: lang reads the language variable and term reads searchTerm. Renaming a
 * variable therefore means changing the CompiledVariable, not the argument name.
 */
package com.dravovia.app.search.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.graphql.type.SuggestionsFromTerm

object SearchSuggestionsQuerySelections {
  private val __suggestionsResults: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "suggestions",
      type = GraphQLString.type.notNull().list()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "suggestionsResults",
      type = SuggestionsFromTerm.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "lang",
        value = CompiledVariable("language")
      ).build(),
      CompiledArgument.Builder(
        name = "term",
        value = CompiledVariable("searchTerm")
      ).build()
    )).selections(
      selections = __suggestionsResults
    ).build()
  )
}
