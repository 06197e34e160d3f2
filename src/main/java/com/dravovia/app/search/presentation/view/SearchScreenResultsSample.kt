/*
 * Renders SearchScreen with a results list for "roomba" and country code ES, built from generated
 * stub items, with stub user and price interactions standing in for a presenter.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.presentation.compose.aDravoviaItem
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.search.presentation.presenter.ListState
import com.dravovia.app.search.presentation.presenter.SearchState
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

internal object SearchScreenResultsSample {
    @Composable
    operator fun invoke() {
        // Three stub items as search results
        val list = (1..3).map { aDravoviaItem() }
        // Results gets the query, 1, the three items and true, in the order its constructor
        // defines.
        val state = ListState.Results("roomba", 1, list, true)
        val code = SearchCountryCode.ES
        // State and country code are wrapped in one SearchState, the same shape the other
        // SearchScreen samples pass.
        SearchScreen(
            SearchState(state, code),
            SearchUserInteractionsStub(),
            PriceUserInteractionsStub()
        )
    }
}
