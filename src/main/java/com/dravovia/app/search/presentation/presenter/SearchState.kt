/*
 * Serializable snapshot of the whole search screen, replaced by copy on every change. A new state
 * starts with the bar in Writing mode and no dialog, no top terms and no scroll request.
 */
package com.dravovia.app.search.presentation.presenter

import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.presentation.model.ListItemViewModel

import java.io.Serializable

data class SearchState(
    val listState: ListState,
    val searchCountry: SearchCountryCode?,
    val searchTermState: SearchTermState = SearchTermState(SearchTermStateType.Writing),
    val showErrorDialog: Boolean = false,
    val topSearchTerms: List<ListItemViewModel>? = null,
    val shouldScrollToTop: Boolean = false
) : Serializable
