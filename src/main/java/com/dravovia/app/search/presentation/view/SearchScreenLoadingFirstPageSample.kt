/*
 * Renders SearchScreen in its loading state for the query "roomba" with country code ES, passing
 * stub user and price interaction objects so the preview needs no presenter.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.search.presentation.presenter.ListState
import com.dravovia.app.search.presentation.presenter.SearchState
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

/**
 * An object with an operator invoke, so callers write SearchScreenLoadingFirstPageSample() as if
 * calling a function.
 */
internal object SearchScreenLoadingFirstPageSample {
    @Composable
    operator fun invoke() {
        // Loading gets 1 and an empty item list, so no earlier items show beside the loading
        // state.
        SearchScreen(
            SearchState(
                ListState.Loading("roomba", 1, emptyList()),
                SearchCountryCode.ES
            ),
            SearchUserInteractionsStub(),
            PriceUserInteractionsStub()
        )
    }
}
