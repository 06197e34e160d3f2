/*
 * Immutable profile screen state holding the user plus logout-loading and confirmation-dialog
 * flags.
 */
package com.dravovia.app.user.presentation

import com.dravovia.app.login.domain.model.User

data class ProfileState(
    val user: User,

    val isLoadingLogout: Boolean,
    val showLogoutConfirmationDialog: Boolean
) {
    companion object {
        /**
         * Starts with both flags false for the given user.
         */
        fun initialState(user: User) = ProfileState(
            user = user,

            isLoadingLogout = false,
            showLogoutConfirmationDialog = false
        )
    }

}
