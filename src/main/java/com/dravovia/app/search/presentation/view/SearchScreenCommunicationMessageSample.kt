/*
 * Builds one fixed SearchState and passes it to SearchScreen, together with the stub search and
 * price interaction handlers.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dravovia.app.R
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.search.presentation.presenter.ListState
import com.dravovia.app.search.presentation.presenter.SearchState
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

/**
 * SearchScreen showing a CommunicationMessage whose text is a one-paragraph placeholder string
 * resource.
 */
internal object SearchScreenCommunicationMessageSample {
    /**
     * The message text is read with stringResource, which must run inside a composition, so the
     * state is built here rather than in a field.
     */
    @Composable
    operator fun invoke() {
        // The false second argument of CommunicationMessage is passed through unchanged.
        // topSearchTerms is left at SearchState's default.
        SearchScreen(
            SearchState(
                ListState.CommunicationMessage(stringResource(R.string.lorem_ipsum_one_paragraf), false),
                SearchCountryCode.ES
            ),
            SearchUserInteractionsStub(),
            PriceUserInteractionsStub()
        )
    }
}
