/*
 * Implements all eight favorites actions plus the favorite-toggle and image-click callbacks as
 * no-ops returning Unit, so it can be passed wherever a FavoritesUserInteractions is required and
 * every event should simply be ignored.
 */
package com.dravovia.app.favorites.presentation.presenter

import com.dravovia.app.common.presentation.model.DravoviaItemViewModel

class FavoritesUserInteractionsStub: FavoritesUserInteractions {
    override fun onLoadMore() = Unit
    override fun onRefresh() = Unit
    override fun scrollToTop() = Unit
    override fun onScrolledToTop() = Unit
    override fun onLoginClicked() = Unit
    override fun onLoginCallToActionBannerClosed() = Unit
    override fun onLogInCallToActionBannerClicked() = Unit
    override fun onFavoriteToggleChanged(item: DravoviaItemViewModel, isBookmarking: Boolean) = Unit
    override fun onRetryClicked() = Unit
    override fun onImageClicked(dravoviaItem: DravoviaItemViewModel, imagePage: Int) = Unit
}
