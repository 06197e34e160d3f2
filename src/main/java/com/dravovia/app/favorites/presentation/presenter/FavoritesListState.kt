/*
 * Models each state the paged favorites list can be in as one Serializable sealed type, so a
 * `when` over it must handle every variant; empty lists are split by logged-in versus anonymous,
 * each with a refreshing form.
 */
package com.dravovia.app.favorites.presentation.presenter

import com.dravovia.app.common.presentation.model.ListItemViewModel
import java.io.Serializable

sealed class FavoritesListState : Serializable {
    /**
     * Keeps the items already shown together with the page number being fetched, so the list can
     * stay on screen while loading.
     */
    data class Loading(val currentList: List<ListItemViewModel>, val loadingPageNum: Int) : FavoritesListState()
    data class FavoritesListList(val list: List<ListItemViewModel>, val nextPage: Int?) : FavoritesListState()
    data class RetryConnectionErrorList(val list: List<ListItemViewModel>, val nextPage: Int?) : FavoritesListState()
    data object LoggedInEmptyListState : FavoritesListState()
    data object RefreshingLoggedInEmptyListState : FavoritesListState()
    data object RefreshingAnonymousEmptyListState : FavoritesListState()
    data object AnonymousEmptyListState : FavoritesListState()
}
