/*
 * No-op implementation of SearchUserInteractions where every callback has an empty body, including
 * those inherited from the item-list and search-bar interfaces.
 */
package com.dravovia.app.search.presentation.presenter

import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.SearchSuggestionViewModel
import com.dravovia.app.common.presentation.model.SearchTermLinkViewModel
import com.dravovia.app.search.domain.model.DeeplinkData

/**
 * Serves where code requires a SearchUserInteractions but calls such as scrollToTop, onLoadMore or
 * onDeeplinkDataReceived must have no effect. It holds no state, so one instance can be shared and
 * its methods called in any order.
 */
class SearchUserInteractionsStub : SearchUserInteractions {

    override fun onSearchTextChanged(text: String) {

    }

    override fun onNewSearch(query: String) {

    }

    override fun onBarcodeScannerClicked() {

    }

    override fun onSearchCancelled() {

    }

    override fun onImageClicked(dravoviaItem: DravoviaItemViewModel, imagePage: Int) {

    }

    override fun onLoadMore() {

    }

    override fun onNewSearchFromSuggestion(
        suggestionViewModel: SearchSuggestionViewModel
    ) {
    }

    override fun onNewSearchFromTop(searchTermLinkViewModel: SearchTermLinkViewModel) {

    }

    override fun onSearchBarFocused() {

    }

    override fun onFavoriteToggleChanged(item: DravoviaItemViewModel, isBookmarking: Boolean) {

    }

    override fun onScrolledToTop() {

    }

    override fun onErrorDismissed() {

    }

    override fun onErrorRetried() {

    }

    override fun onRefresh() {

    }

    override fun scrollToTop() {

    }

    override fun onDeeplinkDataReceived(deeplinkData: DeeplinkData) {

    }

    override fun onInAppReviewDialogMaybeShown() {
    }
}
