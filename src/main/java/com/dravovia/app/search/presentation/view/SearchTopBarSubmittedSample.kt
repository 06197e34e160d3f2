/*
 * Renders SearchTopBar with the full term "Roomba" in the Submitted state, using a stub for user
 * interactions.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.search.presentation.presenter.SearchTermState
import com.dravovia.app.search.presentation.presenter.SearchTermStateType
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

internal object SearchTopBarSubmittedSample {
    @Composable
    operator fun invoke() {
        // Submitted pairs with a complete word, unlike the Writing sample's partial "Roo".
        SearchTopBar(
            SearchTermState(SearchTermStateType.Submitted, "Roomba"),
            SearchUserInteractionsStub()
        )
    }
}
