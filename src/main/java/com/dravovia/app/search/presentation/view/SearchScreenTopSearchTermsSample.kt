/*
 * Renders SearchScreen before any search has run, with country code ES. The state carries a
 * top-terms list of one header followed by seven search-term links.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.R
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.presentation.model.ListHeaderViewModel
import com.dravovia.app.common.presentation.model.ListItemViewModel
import com.dravovia.app.common.presentation.model.SearchTermLinkViewModel
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.search.presentation.presenter.ListState
import com.dravovia.app.search.presentation.presenter.SearchState
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

/**
 * Fixed SearchScreen for the NoSearch state with country code ES, stub search and price
 * interactions, and a hand-written top-terms list.
 */
internal object SearchScreenTopSearchTermsSample {
    // No search yet, showing the list of top search terms
    @Composable
    operator fun invoke() {
        // topSearchTerms is passed by name after the two positional arguments.
        // listOf<ListItemViewModel> fixes the element type, so the header, built from a string
        // resource id, can share one list with the links, which each carry their display text.
        SearchScreen(
            SearchState(
                ListState.NoSearch,
                SearchCountryCode.ES,
                topSearchTerms = listOf<ListItemViewModel>(
                    ListHeaderViewModel(R.string.title_top_search_terms),
                    SearchTermLinkViewModel("Play station 5"),
                    SearchTermLinkViewModel("Roomba"),
                    SearchTermLinkViewModel("iPhone 15"),
                    SearchTermLinkViewModel("Samsung"),
                    SearchTermLinkViewModel("Dyson"),
                    SearchTermLinkViewModel("Pixel 8"),
                    SearchTermLinkViewModel("Apple")
                )
            ),
            SearchUserInteractionsStub(),
            PriceUserInteractionsStub()
        )
    }
}
