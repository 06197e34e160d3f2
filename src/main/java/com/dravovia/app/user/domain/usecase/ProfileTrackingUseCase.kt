/*
 * Sends analytics for the profile and account-settings screens through TrackingDataSource. It
 * sends two page views by page name and two events, logout and account deletion, and each event
 * goes with a null second argument.
 */
package com.dravovia.app.user.domain.usecase

import com.dravovia.app.common.data.datasource.TrackingDataSource
import javax.inject.Inject

class ProfileTrackingUseCase @Inject constructor(
    private val trackingDataSource: TrackingDataSource
) {

    /**
     * The names are private constants, so callers can trigger only these four calls and cannot
     * pass their own names.
     */
    companion object {
        private const val PROFILE_SCREEN_PAGE_NAME = "profile_page"
        private const val ACCOUNT_SETTINGS_PAGE_NAME = "account_settings_page"

        private object LogoutEvent {
            const val NAME = "logout"
        }

        private object AccountDeletedEvent {
            const val NAME = "delete_account"
        }
    }

    fun trackProfileScreenPageView() {
        trackingDataSource.trackPageView(PROFILE_SCREEN_PAGE_NAME)
    }

    fun trackLogout() {
        trackingDataSource.trackEvent(LogoutEvent.NAME, null)
    }

    fun trackAccountSettingsPageView() {
        trackingDataSource.trackPageView(ACCOUNT_SETTINGS_PAGE_NAME)
    }

    fun trackAccountDeleted() {
        trackingDataSource.trackEvent(AccountDeletedEvent.NAME, null)
    }
}
