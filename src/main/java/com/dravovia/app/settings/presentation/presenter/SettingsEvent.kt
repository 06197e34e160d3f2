/*
 * Defines the one-off actions the settings presenter sends to the view: navigation targets and a
 * string-resource message to show.
 */
package com.dravovia.app.settings.presentation.presenter

import com.dravovia.app.login.domain.model.User

sealed class SettingsEvent {

    object OpenLegalTerms : SettingsEvent()
    object OpenLoginScreen : SettingsEvent()
    data class OpenProfileScreen(val user: User) : SettingsEvent()
    data class ShowMessage(val messageResourceId: Int) : SettingsEvent()
}
