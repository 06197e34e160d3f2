/*
 * Pairs the list state with a scroll-to-top flag, false by default.
 */
package com.dravovia.app.favorites.presentation.presenter

import java.io.Serializable

data class FavoritesState(
    val listState: FavoritesListState,
    val shouldScrollToTop: Boolean = false
) : Serializable
