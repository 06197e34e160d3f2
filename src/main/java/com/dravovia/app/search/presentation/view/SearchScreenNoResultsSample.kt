/*
 * Renders SearchScreen with no results for the query "holi" and country code ES, using stub
 * interaction objects so no presenter is needed.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.search.presentation.presenter.ListState
import com.dravovia.app.search.presentation.presenter.SearchState
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

/**
 * Called like a function through its operator invoke, as the lambda in
 * ComposableSingletonsSearchScreen does.
 */
internal object SearchScreenNoResultsSample {
    @Composable
    operator fun invoke() {
        // NoResults takes only the query, so no item list is built here.
        SearchScreen(
            SearchState(
                ListState.NoResults("holi"),
                SearchCountryCode.ES
            ),
            SearchUserInteractionsStub(),
            PriceUserInteractionsStub()
        )
    }
}
