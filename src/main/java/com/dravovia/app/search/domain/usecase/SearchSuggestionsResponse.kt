/*
 * Pairs the suggestions list, which may be null, with the keywords it answers.
 */
package com.dravovia.app.search.domain.usecase

data class SearchSuggestionsResponse(val suggestions: List<String>?,
                                     val keywords: String)
