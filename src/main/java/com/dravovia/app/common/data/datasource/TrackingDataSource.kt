/*
 * Sends analytics events and screen views to Firebase Analytics. Each custom event gets the
 * caller's properties plus user properties read at call time from the session and local settings,
 * and the combined map is turned into a Bundle with toBundle before logging. Screen views are
 * logged as Firebase's view-item event with a fixed screen category.
 */
package com.dravovia.app.common.data.datasource

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.settings.data.SettingsLocalDataSource
import javax.inject.Inject

class TrackingDataSource @Inject constructor(
    private val context: Context,
    private val sessionUseCase: SessionUseCase,
    private val settingsLocalDataSource: SettingsLocalDataSource,
) {
    /**
     * Keys of the user properties that addUserProperties adds to every tracked event.
     */
    object UserProperties {
        internal const val IS_LOGGED_IN = "is_logged_in"
        internal const val CURRENCY = "currency"
        internal const val SEARCH_COUNTRY = "search_country"
        internal const val SELECTED_COUNTRY_PRICES = "selected_country_prices"
        internal const val SELECTED_COUNTRY_PRICES_COUNT = "selected_country_prices_count"
    }

    fun trackEvent(eventName: String, properties: Map<String, Any>?) {
        // A null map is replaced by an empty one, so user properties are still attached.
        val propertiesWithUserProperties = addUserProperties(properties ?: emptyMap())

        trackEventToFireBase(propertiesWithUserProperties, eventName)
    }

    fun trackPageView(pageName: String) {
        trackPageViewToFirebase(pageName)
    }

    private fun trackPageViewToFirebase(pageName: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen")
            // The page name goes into the item name parameter and the literal screen into the item
            // category, which is what marks these events as screen views.
            putString(FirebaseAnalytics.Param.ITEM_NAME, pageName)
        }
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
    }

    private fun logEvent(eventName: String, properties: Map<String, Any>?) {
        var message = "_\nEVENT $eventName"
        properties?.let {
            message += "\nPARAMS"
            it.forEach { (key, value) -> message += "\n - $key: $value" }
        }
        HLog.i(TAG, message)
    }

    private fun trackEventToFireBase(properties: Map<String, Any>?, eventName: String) {
        if (properties != null) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, properties.toBundle())
        } else {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
        }
    }

    /**
     * User properties are put after the caller's entries, so they overwrite any caller key with
     * the same name. Login state is stored as the string true or false. Selected country price
     * codes are joined with the default comma-and-space separator, so codes X and Y give "X, Y",
     * and their count is stored as an Int. Settings that return null are left out.
     */
    private fun addUserProperties(properties: Map<String, Any>): Map<String, Any> {
        val propertiesWithUserProperties = properties
            .toMutableMap()
            .apply {
                put(UserProperties.IS_LOGGED_IN, sessionUseCase.isLoggedIn().toString())
                settingsLocalDataSource.getSelectedCurrency()?.let {
                    put(UserProperties.CURRENCY, it.code)
                }
                settingsLocalDataSource.getSearchCountryCode()?.let {
                    put(UserProperties.SEARCH_COUNTRY, it.countryCode)
                }
                settingsLocalDataSource.getSelectedCountryPrices()?.let {
                    put(
                        UserProperties.SELECTED_COUNTRY_PRICES,
                        it.joinToString { countryCode -> countryCode.code },
                    )
                }
                settingsLocalDataSource.getSelectedCountryPrices()?.let {
                    put(UserProperties.SELECTED_COUNTRY_PRICES_COUNT, it.size)
                }
            }
        return propertiesWithUserProperties
    }

    companion object {
        private const val TAG = "[Dravovia-Tracking]"
    }
}
