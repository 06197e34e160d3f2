/*
 * Renders SearchTopBar while the term "Roo" is still being typed, using a stub for user
 * interactions.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.search.presentation.presenter.SearchTermState
import com.dravovia.app.search.presentation.presenter.SearchTermStateType
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

internal object SearchTopBarWritingSample {
    @Composable
    operator fun invoke() {
        // Writing pairs with a partial word, unlike the Submitted sample's full "Roomba".
        SearchTopBar(
            SearchTermState(SearchTermStateType.Writing, "Roo"),
            SearchUserInteractionsStub()
        )
    }
}
