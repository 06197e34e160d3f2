/*
 * Provides three design-time previews of ProfileScreen in the app theme, all built on
 * ProfileStubs.userStub and a ProfileUserInteractionsStub. They differ only in the isLoading and
 * isError flags: neither flag is set, only the error flag is set, or only the loading flag is set.
 * This lets the normal, error and loading looks be viewed without a presenter.
 */
package com.dravovia.app.user.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravovia.app.core.presentation.theme.DravoviaTheme

@Preview
@Composable
private fun ProfileScreenPreview() {
    DravoviaTheme {
        ProfileScreen(
            state = ProfileState(
                user = ProfileStubs.userStub,
                isLoading = false,
                isError = false
            ),
            userInteractions = ProfileUserInteractionsStub()
        )
    }
}

@Preview
@Composable
private fun ProfileScreenErrorPreview() {
    DravoviaTheme {
        ProfileScreen(
            state = ProfileState(
                user = ProfileStubs.userStub,
                isLoading = false,
                isError = true
            ),
            userInteractions = ProfileUserInteractionsStub()
        )
    }
}

@Preview
@Composable
private fun ProfileScreenLoadingPreview() {
    DravoviaTheme {
        ProfileScreen(
            state = ProfileState(
                user = ProfileStubs.userStub,
                isLoading = true,
                isError = false
            ),
            userInteractions = ProfileUserInteractionsStub()
        )
    }
}
