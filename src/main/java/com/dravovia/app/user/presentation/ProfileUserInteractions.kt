/*
 * Callbacks a profile screen can report, including logout click, confirmation and cancellation.
 */
package com.dravovia.app.user.presentation

interface ProfileUserInteractions {

    fun onUpClicked()
    fun onAccountSettingsClicked()
    fun onLogoutClicked()
    fun onLogoutConfirmed()
    fun onLogoutCancelled()
}
