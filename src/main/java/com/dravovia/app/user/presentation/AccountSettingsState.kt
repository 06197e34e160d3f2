/*
 * Holds the flags the account settings screen reads to choose its dialogs. initialState has none
 * showing and no error.
 */
package com.dravovia.app.user.presentation

data class AccountSettingsState(
    val isLoadingAccountDeletion: Boolean,
    val errorDialogMessage: Int?,
    val isShowingDeleteAccountConfirmationDialog: Boolean
) {
    companion object {
        val initialState = AccountSettingsState(
            isLoadingAccountDeletion = false,
            errorDialogMessage = null,
            isShowingDeleteAccountConfirmationDialog = false
        )
    }
}
