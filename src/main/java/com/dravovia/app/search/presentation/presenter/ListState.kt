/*
 * Serializable set of list states for the search screen. Loading keeps the list already on screen
 * so it stays visible while a page loads. Results records whether more pages follow.
 */
package com.dravovia.app.search.presentation.presenter

import com.dravovia.app.common.presentation.model.ListItemViewModel

import java.io.Serializable

sealed class ListState : Serializable {

    object NoSearch : ListState()

    data class Loading(
        val loadingQuery: String,
        val loadingPageNum: Int,
        val currentList: List<ListItemViewModel>
    ) : ListState()

    data class Results(
        val query: String,
        val pageNum: Int,
        val list: List<ListItemViewModel>,
        val hasMorePages: Boolean
    ) : ListState()

    data class NoResults(val query: String) : ListState()

    data class CommunicationMessage(
        val message: String,
        val isSearchEnabled: Boolean
    ) : ListState()

}
