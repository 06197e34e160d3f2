package com.dravovia.app.search.presentation.presenter

import com.dravovia.app.common.presentation.model.SearchSuggestionViewModel

/**
 * User actions that the Presenter needs to respond to.
 */
interface SearchBarUserInteractions {

    /**
     * Text and query may be null, so implementations must handle null.
     */
    fun onSearchTextChanged(text: String?)

    fun onNewSearch(query: String?)

    fun onNewSearchFromSuggestion(suggestionViewModel: SearchSuggestionViewModel?)

    fun onSearchCancelled()

    fun onBarcodeScannerClicked()

    fun onSearchBarFocused()

}
