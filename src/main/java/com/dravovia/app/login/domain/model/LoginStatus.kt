/*
 * Models the login flow as a sealed set of states; two of them carry a User and one carries a
 * Throwable.
 */
package com.dravovia.app.login.domain.model

sealed class LoginStatus {
    object Anonymous : LoginStatus()
    object Loading : LoginStatus()
    data class LoadingFavorites(val user: User) : LoginStatus()
    data class LoggedIn(val user: User) : LoginStatus()
    data class Error(val throwable: Throwable) : LoginStatus()
}

/**
 * Anonymous, LoggedIn and Error return false.
 */
fun LoginStatus.isLoginInProgress() = this is LoginStatus.Loading || this is LoginStatus.LoadingFavorites
