/*
 * Serializable snapshot of the search term's phase, with an optional current term and suggestions
 * that both default to null.
 */
package com.dravovia.app.search.presentation.presenter

import com.dravovia.app.common.presentation.model.SearchSuggestionViewModel
import java.io.Serializable

data class SearchTermState(
    val type: SearchTermStateType,
    val currentTerm: String? = null,
    val suggestions: List<SearchSuggestionViewModel>? = null,
) : Serializable
