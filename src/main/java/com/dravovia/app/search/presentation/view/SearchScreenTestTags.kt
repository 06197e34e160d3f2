/*
 * Tag strings that UI tests use to locate search screen nodes in the Compose tree.
 */
package com.dravovia.app.search.presentation.view

object SearchScreenTestTags {
    const val listTag = "SearchScreenList"
    const val pullToRefreshIndicator = "ListPullToRefreshIndicator"
    const val communicationMessageText = "CommunicationMessageText"
    const val suggestion = "SearchSuggestion"
    const val searchTerm = "SearchTermLink"
}
