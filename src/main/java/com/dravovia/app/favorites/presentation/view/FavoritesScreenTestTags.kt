/*
 * Holds the test tag strings for locating parts of the favorites screen in UI tests.
 */
package com.dravovia.app.favorites.presentation.view

internal object FavoritesScreenTestTags {
    const val screenContentContainer: String = "FavoritesContentContainer"

    const val listTag: String = "FavoritesScreenList"

    const val pullToRefreshIndicator: String = "FavoritesListPullToRefreshIndicator"
}
