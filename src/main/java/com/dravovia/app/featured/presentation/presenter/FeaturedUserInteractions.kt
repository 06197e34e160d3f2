/*
 * Adds refresh, paging and scroll-to-top callbacks to the shared item list interactions.
 */
package com.dravovia.app.featured.presentation.presenter

import com.dravovia.app.common.presentation.presenter.ItemListUserInteractions

interface FeaturedUserInteractions : ItemListUserInteractions {

    fun onRefresh()

    fun onLoadMore()

    fun scrollToTop()

    fun onScrolledToTop()

}
