/*
 * Renders AccountSettingsScreen for the design-time preview, inside the app theme, with
 * AccountSettingsState.initialState and an AccountSettingsUserInteractionsStub.
 */
package com.dravovia.app.user.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravovia.app.core.presentation.theme.DravoviaTheme

@Preview
@Composable
private fun AccountSettingsScreenPreview() {
    DravoviaTheme {
        AccountSettingsScreen(
            state = AccountSettingsState.initialState,
            userInteractions = AccountSettingsUserInteractionsStub()
        )
    }
}
