/*
 * Sends analytics events and page views for the settings screen through TrackingDataSource, and
 * holds no state besides that data source. Each public method pairs a fixed event name with either
 * no properties or a map of string values, whose keys come from the nested objects in the
 * companion. Price-country changes are diffed first: trackCountryPricesChanged works out the added
 * and removed entries and sends up to two events. Each of those events carries the full new
 * selection as comma-joined codes.
 */
package com.dravovia.app.settings.domain.usecase

import com.dravovia.app.common.data.datasource.TrackingDataSource
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.settings.domain.model.Currency
import javax.inject.Inject

class SettingsTrackingUseCase @Inject constructor(
    private val trackingDataSource: TrackingDataSource
) {
    /**
     * Only the settings page name is private; the three legal and privacy page names are public
     * constants, so other classes can pass them, for example as the pageName of
     * trackPrivacyPolicyOpened.
     */
    companion object {
        private const val SETTINGS_SCREEN_PAGE_NAME = "settings_page"
        const val LEGAL_TERMS_PAGE_NAME = "legal_terms_page"
        const val LEGAL_NOTICE_PAGE_NAME = "legal_notice_page"
        const val PRIVACY_POLICY_PAGE_NAME = "privacy_policy_page"

        private object LoginSettingClickEvent {
            const val NAME = "login_opened"
        }

        private object ProfileClickEvent {
            const val NAME = "profile_opened"
        }

        private object ChangeSearchCountryEvent {
            const val NAME = "change_country"
            const val PARAM_OLD_COUNTRY = "old_country"
            const val PARAM_NEW_COUNTRY = "new_country"
        }

        private object ChangeCurrencyEvent {
            const val name = "change_currency"
            const val paramOldCurrency = "old_currency"
            const val paramNewCurrency = "new_currency"
        }

        private object LegalTermsOpenedEvent {
            const val NAME = "legal_terms_opened"
        }

        private object LegalNoticeOpenedEvent {
            const val NAME = "legal_notice_opened"
        }

        /**
         * Unlike the other event holders this object is not private, so its name and property key
         * can be referenced outside this class.
         */
        object PrivacyPolicyOpenedEvent {
            const val NAME = "privacy_policy_opened"
            const val PAGE_NAME = "page_name"
        }

        private object LanguageNotSupportedEvent {
            const val NAME = "language_not_supported"
            const val PARAM_LANGUAGE = "language"
        }

        private object CountryPriceAdded {
            const val NAME = "config_country_price_added"
            const val COUNTRY_ADDED = "country_added"
            const val SELECTED_COUNTRIES = "selected_countries"
        }
        private object CountryPriceRemoved {
            const val NAME = "config_country_price_removed"
            const val COUNTRY_REMOVED = "country_removed"
            const val SELECTED_COUNTRIES = "selected_countries"
        }
    }

    fun trackOpenLoginClicked() {
        trackingDataSource.trackEvent(eventName = LoginSettingClickEvent.NAME, properties = null)
    }

    fun trackProfileClicked() {
        trackingDataSource.trackEvent(eventName = ProfileClickEvent.NAME, properties = null)
    }

    /**
     * Only the countryCode of each argument is sent, under the old_country and new_country keys.
     */
    fun trackSearchCountrySelected(oldSearchCountryCode: SearchCountryCode, newSearchCountryCode: SearchCountryCode) {
        trackingDataSource.trackEvent(
            eventName = ChangeSearchCountryEvent.NAME,
            properties = hashMapOf(
                ChangeSearchCountryEvent.PARAM_OLD_COUNTRY to oldSearchCountryCode.countryCode,
                ChangeSearchCountryEvent.PARAM_NEW_COUNTRY to newSearchCountryCode.countryCode,
            )
        )
    }

    /**
     * Sends each currency's code, so two currencies with the same code produce identical old and
     * new values.
     */
    fun trackCurrencySelected(oldCurrency: Currency, newCurrency: Currency) {
        trackingDataSource.trackEvent(
            eventName = ChangeCurrencyEvent.name,
            properties = hashMapOf(
                ChangeCurrencyEvent.paramOldCurrency to oldCurrency.code,
                ChangeCurrencyEvent.paramNewCurrency to newCurrency.code,
            )
        )
    }

    /**
     * The expression body returns whatever trackEvent returns, here and in the other one-line
     * trackers below.
     */
    fun trackLegalTermsOpened() = trackingDataSource.trackEvent(eventName = LegalTermsOpenedEvent.NAME, properties = null)

    fun trackLegalNoticeOpened() = trackingDataSource.trackEvent(eventName = LegalNoticeOpenedEvent.NAME, properties = null)

    /**
     * pageName is sent unchanged under the page_name key.
     */
    fun trackPrivacyPolicyOpened(pageName: String) = trackingDataSource.trackEvent(
        eventName = PrivacyPolicyOpenedEvent.NAME,
        properties = hashMapOf(
            PrivacyPolicyOpenedEvent.PAGE_NAME to pageName
        )
    )

    /**
     * Page views go through trackPageView with just a page name and no properties.
     */
    fun trackSettingsScreenPageView() = trackingDataSource.trackPageView(SETTINGS_SCREEN_PAGE_NAME)

    fun trackLegalTermsPageView() = trackingDataSource.trackPageView(LEGAL_TERMS_PAGE_NAME)

    fun trackNotSupportedLanguageEvent(language: String) = trackingDataSource.trackEvent(
        eventName = LanguageNotSupportedEvent.NAME,
        properties = hashMapOf(LanguageNotSupportedEvent.PARAM_LANGUAGE to language)
    )

    /**
     * Private and reached only from trackCountryPricesChanged, which passes the whole new list as
     * selectedCountries rather than the previous one.
     */
    private fun trackCountryPricesAdded(addedCountryPrices: List<PriceCountryCode>, selectedCountries: List<PriceCountryCode>) {
        trackingDataSource.trackEvent(
            eventName = CountryPriceAdded.NAME,
            properties = hashMapOf(
                CountryPriceAdded.COUNTRY_ADDED to addedCountryPrices.formattedText(),
                CountryPriceAdded.SELECTED_COUNTRIES to selectedCountries.formattedText()
            )
        )
    }

    private fun trackCountryPricesRemoved(removedCountryPrices: List<PriceCountryCode>, selectedCountries: List<PriceCountryCode>) {
        trackingDataSource.trackEvent(
            eventName = CountryPriceRemoved.NAME,
            properties = hashMapOf(
                CountryPriceRemoved.COUNTRY_REMOVED to removedCountryPrices.formattedText(),
                CountryPriceRemoved.SELECTED_COUNTRIES to selectedCountries.formattedText()
            )
        )
    }

    /**
     * Membership is tested with list `in`, so order is ignored and each check scans the other
     * list. Example with codes A, B, C: old [A, B] and new [B, C] give added [C] and removed [A].
     * One added event is sent with country_added "C" and selected_countries "B,C", then one
     * removed event with country_removed "A" and the same selection. Equal lists, or the same
     * items in another order, send nothing.
     */
    fun trackCountryPricesChanged(oldCountryPrices: List<PriceCountryCode>, newCountryPrices: List<PriceCountryCode>) {
        val addedCountryPrices = newCountryPrices.filter { newSelected -> newSelected !in oldCountryPrices }
        val removedCountryPrices = oldCountryPrices.filter { oldSelected -> oldSelected !in newCountryPrices }

        // The added event always goes out before the removed one when both apply.
        if(addedCountryPrices.isNotEmpty()) trackCountryPricesAdded(addedCountryPrices, newCountryPrices)
        if(removedCountryPrices.isNotEmpty()) trackCountryPricesRemoved(removedCountryPrices, newCountryPrices)
    }
}

// Comma-separated list of the country codes
private fun List<PriceCountryCode>.formattedText(): String =
    this.joinToString(separator = ",") { priceCountry ->
        priceCountry.code
    }
