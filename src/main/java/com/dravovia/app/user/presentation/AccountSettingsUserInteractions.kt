/*
 * Callbacks the account settings screen calls, one for each user action it offers.
 */
package com.dravovia.app.user.presentation

interface AccountSettingsUserInteractions {
    fun onUpClicked()
    fun onDeleteAccountClicked()
    fun onDeleteAccountCancelled()
    fun onDeleteAccountConfirmed()
    fun onErrorDialogClosed()
}
