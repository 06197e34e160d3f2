/*
 * Renders SearchScreen in the NoSearch state with country code ES and the stub search and price
 * interaction handlers.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.search.presentation.presenter.ListState
import com.dravovia.app.search.presentation.presenter.SearchState
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

/**
 * Same NoSearch state as the first screen singleton, but without topSearchTerms, so SearchState's
 * default is used.
 */
internal object SearchScreenNoSearchSample {
    @Composable
    operator fun invoke() {
        // Only the list state and the country code are passed. SearchScreenTopSearchTermsSample
        // fills in topSearchTerms for the same NoSearch state.
        SearchScreen(
            SearchState(
                ListState.NoSearch,
                SearchCountryCode.ES
            ),
            SearchUserInteractionsStub(),
            PriceUserInteractionsStub()
        )
    }
}
