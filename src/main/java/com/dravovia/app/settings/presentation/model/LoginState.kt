/*
 * Login status for the settings list; Hidden drops the account row, and both loading states show a
 * loading row.
 */
package com.dravovia.app.settings.presentation.model

import com.dravovia.app.login.domain.model.User
import java.io.Serializable

sealed class LoginState: Serializable {
    data class LoggedIn(val user: User): LoginState()
    object Anonymous: LoginState()
    object Hidden: LoginState()
    object Loading: LoginState()
    object LoadingFavorites: LoginState()
}
