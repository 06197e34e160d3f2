/*
 * Renders the search top app bar, whose title holds a SearchBar fed from the current search term
 * state. A null current term is shown as an empty string. The bar is in writing mode only when the
 * state type is Writing. The previews render the Writing and Submitted states with a stub
 * interaction handler.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.search.presentation.presenter.SearchBarUserInteractions
import com.dravovia.app.search.presentation.presenter.SearchTermState
import com.dravovia.app.search.presentation.presenter.SearchTermStateType
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTopBar(
    searchTermState: SearchTermState,
    userInteractions: SearchBarUserInteractions,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The caller's modifier goes to the inner SearchBar, not to TopAppBar, so it
                // styles the bar rather than the app bar.
                SearchBar(
                    text = searchTermState.currentTerm ?: "",
                    isUserWriting = searchTermState.type == SearchTermStateType.Writing,
                    modifier = modifier,
                    userInteractions = userInteractions
                )
            }
        }
    )
}

@Preview
@Composable
private fun SearchTopBarWritingPreview() {
    // Builds SearchTermState from the type alone, so the previews rely on its other fields having
    // defaults.
    DravoviaTheme {
        SearchTopBar(
            searchTermState = SearchTermState(SearchTermStateType.Writing),
            userInteractions = SearchUserInteractionsStub()
        )
    }
}

@Preview
@Composable
private fun SearchTopBarSubmittedPreview() {
    DravoviaTheme {
        SearchTopBar(
            searchTermState = SearchTermState(SearchTermStateType.Submitted),
            userInteractions = SearchUserInteractionsStub()
        )
    }
}
