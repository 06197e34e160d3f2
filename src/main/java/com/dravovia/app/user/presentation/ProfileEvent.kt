/*
 * Lists the one-shot events the profile presenter emits for ProfileActivity to act on.
 */
package com.dravovia.app.user.presentation

sealed class ProfileEvent {
    object CloseScreen: ProfileEvent()
    object OpenAccountSettings: ProfileEvent()
    object CloseWithSuccessfulAccountDeletion : ProfileEvent()
}
