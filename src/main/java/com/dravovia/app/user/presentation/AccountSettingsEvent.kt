/*
 * One-off navigation signals the presenter sends to the account-settings activity.
 */
package com.dravovia.app.user.presentation

sealed class AccountSettingsEvent {

    object CloseWithSuccessfulAccountDeletion : AccountSettingsEvent()
    object CloseScreen : AccountSettingsEvent()
}
