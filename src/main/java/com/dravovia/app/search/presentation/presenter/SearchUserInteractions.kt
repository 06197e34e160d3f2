/*
 * Callback contract for user actions on search, which adds scroll, paging, refresh, error,
 * deeplink and in-app review events to the item-list and search-bar interaction interfaces.
 */
package com.dravovia.app.search.presentation.presenter

import com.dravovia.app.common.presentation.model.SearchTermLinkViewModel
import com.dravovia.app.common.presentation.presenter.ItemListUserInteractions
import com.dravovia.app.search.domain.model.DeeplinkData

interface SearchUserInteractions : ItemListUserInteractions, SearchBarUserInteractions {

    fun onScrolledToTop()

    fun scrollToTop()

    fun onNewSearchFromTop(searchTermLinkViewModel: SearchTermLinkViewModel)

    fun onLoadMore()

    fun onRefresh()

    fun onErrorDismissed()

    fun onErrorRetried()

    fun onDeeplinkDataReceived(deeplinkData: DeeplinkData)

    fun onInAppReviewDialogMaybeShown()
}
