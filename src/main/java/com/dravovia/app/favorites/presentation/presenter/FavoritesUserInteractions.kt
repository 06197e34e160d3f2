/*
 * Declares the events the favorites screen reports, adding paging, refresh, retry, scrolling and
 * login-banner actions to the shared item-list interactions.
 */
package com.dravovia.app.favorites.presentation.presenter

import com.dravovia.app.common.presentation.presenter.ItemListUserInteractions

interface FavoritesUserInteractions : ItemListUserInteractions {
    fun onLoadMore()
    fun onRefresh()
    fun onRetryClicked()
    fun scrollToTop()
    fun onScrolledToTop()
    fun onLoginClicked()
    fun onLoginCallToActionBannerClosed()
    fun onLogInCallToActionBannerClicked()
}
