/*
 * Models the featured list screen as loading, empty, a loaded list or a list being refreshed;
 * every state is Serializable.
 */
package com.dravovia.app.featured.presentation.presenter

import com.dravovia.app.common.presentation.model.ListItemViewModel

import java.io.Serializable

sealed class FeaturedListState : Serializable {
    object Loading : FeaturedListState()
    object EmptyListState : FeaturedListState()
    /**
     * hasMorePages defaults to nextPage != null, so nextPage 2 gives true and null gives false
     * unless a caller passes it explicitly.
     */
    data class FeaturedListList(
        val list: List<ListItemViewModel>,
        val nextPage: Int?,
        val hasMorePages: Boolean = nextPage != null
    ) : FeaturedListState()

    data class RefreshingList(
        val list: List<ListItemViewModel>,
        val nextPage: Int?
    ) : FeaturedListState()
}
