/*
 * Implements every account settings callback as a no-op, so the screen can be composed without
 * real handling, as its preview does.
 */
package com.dravovia.app.user.presentation

class AccountSettingsUserInteractionsStub : AccountSettingsUserInteractions {
    override fun onUpClicked() {
        // No-op
    }

    override fun onDeleteAccountClicked() {
        // No-op
    }

    override fun onDeleteAccountCancelled() {
        // No-op
    }

    override fun onDeleteAccountConfirmed() {
        // No-op
    }

    override fun onErrorDialogClosed() {
        // No-op
    }
}
