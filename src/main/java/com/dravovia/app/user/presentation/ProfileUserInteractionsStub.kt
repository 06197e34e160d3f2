/*
 * Implements every profile callback as a no-op returning Unit, for callers needing an instance
 * without behavior.
 */
package com.dravovia.app.user.presentation

class ProfileUserInteractionsStub :  ProfileUserInteractions {

    override fun onUpClicked() = Unit
    override fun onAccountSettingsClicked() = Unit
    override fun onLogoutClicked() = Unit
    override fun onLogoutConfirmed() = Unit
    override fun onLogoutCancelled() = Unit

}
