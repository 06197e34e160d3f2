/*
 * Sends login, registration and favorites-sync analytics events and page views through
 * TrackingDataSource. Each call maps to a fixed event name and, where needed, a parameter map.
 * Error events put the full stack trace as a string under the error key when an error is given.
 * Events with no parameters pass null, while error events with a null error pass an empty map.
 */
package com.dravovia.app.login.domain.usecase

import com.dravovia.app.common.data.datasource.TrackingDataSource
import com.dravovia.app.core.extensions.stackTraceAsString
import javax.inject.Inject

class LoginTrackingUseCase @Inject constructor(
    private val trackingDataSource: TrackingDataSource
) {

    /**
     * Tracks a login event via the [TrackingDataSource] for the [platform].
     */
    fun trackLoginSuccess(platform: String) {
        trackingDataSource.trackEvent(
            LoginSuccessEvent.NAME,
            mapOf(LoginSuccessEvent.PARAM_PLATFORM to platform)
        )
    }

    /**
     * Tracks a cancelled login event via the [TrackingDataSource] for the [platform].
     */
    fun trackLoginCancelled(platform: String) {
        // Cancellation has its own event name but uses the same provider key as success and error.
        trackingDataSource.trackEvent(
            LoginCanceledEvent.NAME,
            mapOf(LoginCanceledEvent.PARAM_PLATFORM to platform)
        )
    }

    /**
     * Tracks an error login event via the [TrackingDataSource] for the [platform].
     */
    fun trackLoginError(platform: String, error: Throwable?) {
        trackingDataSource.trackEvent(
            LoginErrorEvent.NAME,
            buildMap {
                put(LoginErrorEvent.PARAM_PLATFORM, platform)
                // For a null error the map holds only the provider entry, for example provider to
                // Google.
                error?.let { put(LoginErrorEvent.PARAM_ERROR_DETAIL, it.stackTraceAsString()) }
            }
        )
    }

    /**
     * Tracks a success login sync event via the [TrackingDataSource].
     */
    fun trackLoginSyncSuccess() {
        // The sync outcome events are sent from the favorites sync step that runs during login.
        trackingDataSource.trackEvent(LoginSyncSuccessEvent.NAME, null)
    }

    /**
     * Tracks a login sync error event via the [TrackingDataSource].
     */
    fun trackLoginSyncError(error: Throwable?) {
        trackingDataSource.trackEvent(
            LoginSyncErrorEvent.NAME,
            buildMap {
                // A null error yields an empty map rather than null, unlike parameterless events
                // such as sync success.
                error?.let { put(LoginSyncErrorEvent.PARAM_ERROR_DETAIL, it.stackTraceAsString()) }
            }
        )
    }

    fun trackPrivacyPolicyDeclined() {
        trackingDataSource.trackEvent(PrivacyPolicyDeclinedEvent.NAME, null)
    }

    fun trackRegisterSuccess() {
        trackingDataSource.trackEvent(RegisterSuccessEvent.NAME, null)
    }

    fun trackRegisterError(error: Throwable?) {
        trackingDataSource.trackEvent(
            RegisterErrorEvent.NAME,
            buildMap {
                error?.let { put(RegisterErrorEvent.PARAM_ERROR_DETAIL, it.stackTraceAsString()) }
            }
        )
    }

    fun trackLoginPageView() {
        // Page views go through trackPageView with the page name constants below, not through an
        // event name.
        trackingDataSource.trackPageView(LOGIN_SCREEN_PAGE_NAME)
    }

    fun trackRegisterPageView() {
        trackingDataSource.trackPageView(REGISTER_SCREEN_PAGE_NAME)
    }

    fun trackRegisterOpened() {
        trackingDataSource.trackEvent(RegisterOpenedEvent.NAME, null)
    }

    fun trackErrorWhenAddingFavoritesRemotelyDuringSync(error: Throwable?) {
        trackingDataSource.trackEvent(
            FavoritesSyncErrorAddingItemRemotely.NAME,

            buildMap {
                // Same shape as the other error events: the stack trace under the error key, or an
                // empty map.
                error?.let { put(FavoritesSyncErrorAddingItemRemotely.PARAM_ERROR_DETAIL, it.stackTraceAsString()) }
            }
        )
    }

    fun trackOnForgotPasswordClick() {
        trackingDataSource.trackEvent(ForgotPasswordOpened.NAME, null)
    }

    fun trackForgotPasswordPageView() {
        trackingDataSource.trackPageView(FORGOT_PASSWORD_SCREEN_PAGE_NAME)
    }

    /**
     * The private objects give each event its name and parameter keys. The login events share the
     * provider key, and every error event uses the error key.
     */
    companion object {

        //platforms
        const val FACEBOOK = "Facebook"
        const val GOOGLE = "Google"
        const val DRAVOVIA = "Dravovia"

        //page names
        const val LOGIN_SCREEN_PAGE_NAME = "login_page"
        const val REGISTER_SCREEN_PAGE_NAME = "register_page"
        const val FORGOT_PASSWORD_SCREEN_PAGE_NAME = "forgot_password_page"

        private object LoginSuccessEvent {
            const val NAME = "login"
            const val PARAM_PLATFORM = "provider"
        }

        private object LoginCanceledEvent {
            const val NAME = "login_canceled"
            const val PARAM_PLATFORM = "provider"
        }

        private object LoginErrorEvent {
            const val NAME = "login_error"
            const val PARAM_PLATFORM = "provider"
            const val PARAM_ERROR_DETAIL = "error"
        }

        private object LoginSyncSuccessEvent {
            const val NAME = "login_sync_success"
        }

        private object LoginSyncErrorEvent {
            const val NAME = "login_sync_error"
            const val PARAM_ERROR_DETAIL = "error"
        }

        private object PrivacyPolicyDeclinedEvent {
            const val NAME = "privacy_policy_declined"
        }

        private object RegisterSuccessEvent {
            /**
             * Registration success is reported under the event name sign_up, and its failure under
             * sign_up_error.
             */
            const val NAME = "sign_up"
        }

        private object RegisterErrorEvent {
            const val NAME = "sign_up_error"
            const val PARAM_ERROR_DETAIL = "error"
        }

        private object RegisterOpenedEvent {
            const val NAME = "register_opened"
        }

        private object FavoritesSyncErrorAddingItemRemotely {
            const val NAME = "favorite_sync_error"
            const val PARAM_ERROR_DETAIL = "error"
        }

        private object ForgotPasswordOpened {
            const val NAME = "forgot_password_opened"
        }
    }
}
