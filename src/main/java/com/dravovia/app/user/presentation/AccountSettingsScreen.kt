/*
 * Draws the account settings page from a given AccountSettingsState and forwards every tap or
 * dialog action to an AccountSettingsUserInteractions method, never changing state itself.
 * AccountSettingsScreen puts AccountSettingsScreenContent inside the scaffold, applies the
 * scaffold's inner padding to it, and then adds dialogs according to the state's flags. The
 * content is one delete-account row whose click calls onDeleteAccountClicked.
 */
package com.dravovia.app.user.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dravovia.app.R
import com.dravovia.app.core.presentation.components.DravoviaScaffold
import com.dravovia.app.core.presentation.components.LoadingDialog
import com.dravovia.app.core.presentation.components.SimpleDialog
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.settings.presentation.model.SettingRowRendererModel
import com.dravovia.app.settings.presentation.view.fragment.SettingsRow

@Composable
fun AccountSettingsScreen(
    state: AccountSettingsState,
    userInteractions: AccountSettingsUserInteractions
) {
    DravoviaScaffold(
        titleResourceId = R.string.account_settings_title,
        onUpClicked = userInteractions::onUpClicked
    ) { innerPadding ->
        AccountSettingsScreenContent(
            userInteractions = userInteractions,
            modifier = Modifier
                .padding(innerPadding)
        )
    }
    // The three dialog checks are independent, so a state with several flags set composes each
    // matching dialog. Dismissing this confirmation reports a cancel.
    if (state.isShowingDeleteAccountConfirmationDialog) {
        SimpleDialog(
            titleResId = R.string.delete_account_menu,
            textResId = R.string.delete_account_confirmation_message,
            onDialogDismissed = userInteractions::onDeleteAccountCancelled,
            onDialogConfirmed = userInteractions::onDeleteAccountConfirmed,
            confirmButtonResId = R.string.delete_account_menu
        )
    }
    // The loading dialog takes no callbacks, so it stays until the state clears this flag.
    if (state.isLoadingAccountDeletion) {
        LoadingDialog()
    }
    // Only whether errorDialogMessage is null matters here. The dialog always shows the generic
    // error title and text, and both dismiss and confirm report onErrorDialogClosed.
    if (state.errorDialogMessage != null) {
        SimpleDialog(
            titleResId = R.string.title_error_generic,
            textResId = R.string.message_error_generic,
            onDialogDismissed = userInteractions::onErrorDialogClosed,
            onDialogConfirmed = userInteractions::onErrorDialogClosed
        )
    }
}

@Composable
fun AccountSettingsScreenContent(
    userInteractions: AccountSettingsUserInteractions,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        SettingsRow(
            SettingRowRendererModel(
                tag = object : SettingRowRendererModel.Tag {},
                title = stringResource(id = R.string.delete_account_menu)
            ),
            onClick = { userInteractions.onDeleteAccountClicked() }
        )

        HorizontalDivider(
            color = DravoviaTheme.colors.fullHorizontalDivider
        )
    }
}

@Composable
fun AccountSettingsScreenPreview() {
    DravoviaTheme {
        // The initial state has every flag off and no error, so only the content shows, and the
        // stub ignores all clicks.
        AccountSettingsScreen(
            state = AccountSettingsState.initialState,
            userInteractions = AccountSettingsUserInteractionsStub()
        )
    }
}
