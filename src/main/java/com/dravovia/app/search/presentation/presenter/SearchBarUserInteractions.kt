package com.dravovia.app.search.presentation.presenter

import com.dravovia.app.common.presentation.model.SearchSuggestionViewModel

/**
 * User actions that the Presenter needs to respond to.
 */
interface SearchBarUserInteractions {

    fun onSearchTextChanged(text: String)

    fun onNewSearch(query: String)

    fun onNewSearchFromSuggestion(suggestionViewModel: SearchSuggestionViewModel)

    fun onSearchCancelled()

    fun onBarcodeScannerClicked()

    fun onSearchBarFocused()

}
