/*
 * Constant tag strings that identify the featured screen's content container, empty state,
 * pull-to-refresh indicator and list.
 */
package com.dravovia.app.featured.presentation.view

object FeaturedScreenTestTags {
    const val screenContentContainer = "FeaturedContentContainer"
    const val emptyState = "FeaturedEmptyState"
    const val pullToRefreshIndicator = "FeaturedScreenPullToRefreshIndicator"
    const val listTag = "FeaturedScreenList"
}
