/*
 * No-op implementation of FeaturedUserInteractions: every callback returns without doing anything,
 * so a screen can be drawn without a presenter behind it.
 */
package com.dravovia.app.featured.presentation.presenter

import com.dravovia.app.common.presentation.model.DravoviaItemViewModel

class FeaturedUserInteractionsStub : FeaturedUserInteractions {
    override fun onRefresh() {}
    override fun onLoadMore() {}
    override fun onFavoriteToggleChanged(item: DravoviaItemViewModel, isBookmarking: Boolean) {}
    override fun onImageClicked(dravoviaItem: DravoviaItemViewModel, imagePage: Int) {}
    override fun onScrolledToTop() {}
    override fun scrollToTop() {}
}
