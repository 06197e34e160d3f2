/*
 * Decides whether the favorites list shows a log-in call-to-action banner and at which index. A
 * dismissal is stored as a boolean in shared preferences.
 */
package com.dravovia.app.favorites.domain.usecase

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.login.domain.model.LoginStatus
import com.dravovia.app.login.domain.model.isLoginInProgress
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase

class FavoritesBannersUseCase(
    private val sharedPreferencesDataSource: SharedPreferencesDataSource,
    private val loginStatusUseCase: LoginStatusUseCase
) {

    /**
     * Example: for a three-item list, with the banner never closed and the user logged out, this
     * returns 1. For a one-item list it returns null. The checks short-circuit, so preferences and
     * login status are read only when the list is long enough.
     */
    fun getLogInCallToActionBannerPosition(list: List<Any>): Int? {
        return if (
            list.size >= MINIMUM_LIST_SIZE &&
            !hasLogInCallToActionBannerBeenClosed() &&
            !isLoggedInOrLoginInProgress()
        ) BANNER_POSITION else null
    }

    fun onLogInCallToActionBannerClosed() {
        // `hasLogInCallToActionBannerBeenClosed` reads this same key. Once it is set to true, the
        // banner stays hidden for as long as the preference holds.
        sharedPreferencesDataSource.setBoolean("USER_CLOSED_LOG_IN_CALL_TO_ACTION_BANNER_KEY", true)
    }

    private fun hasLogInCallToActionBannerBeenClosed(): Boolean {
        return sharedPreferencesDataSource.getBoolean(
            "USER_CLOSED_LOG_IN_CALL_TO_ACTION_BANNER_KEY",
            false
        )
    }

    private fun isLoggedInOrLoginInProgress(): Boolean {
        // The status is read synchronously; both the in-progress states and `LoggedIn` suppress
        // the banner.
        val loginStatus = loginStatusUseCase.loginStatusSync
        return loginStatus.isLoginInProgress() || loginStatus is LoginStatus.LoggedIn
    }

    companion object {
        const val BANNER_POSITION = 1
        const val MINIMUM_LIST_SIZE = 2
    }
}
