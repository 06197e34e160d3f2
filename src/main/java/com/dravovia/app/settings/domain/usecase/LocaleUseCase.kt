/*
 * Picks a default search country and currency from the device locale, which is read lazily on
 * first use. The search country comes from the locale's language and the currency from its region,
 * each with a fixed fallback. An unsupported language is reported through the tracking use case
 * before falling back to UK.
 */
package com.dravovia.app.settings.domain.usecase

import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.settings.domain.model.Currency
import java.util.Locale
import javax.inject.Inject
import kotlin.Lazy

class LocaleUseCase @Inject constructor(
    private val locale: Lazy<Locale>,
    private val settingsTrackingUseCase: SettingsTrackingUseCase
) {

    fun getSearchCountryAccordingToLocale(): SearchCountryCode = with(locale.value) {
        val defaultCodeForLocale =
            language.lowercase(Locale.getDefault())
        // When the language lookup returns null, "ca" still gives ES, while another unmatched code
        // such as "ja" is tracked and gives UK.
        SearchCountryCode
            .getCountryWithLanguageCode(defaultCodeForLocale) ?: when (defaultCodeForLocale) {
            in LANGUAGES_SPAIN -> SearchCountryCode.ES
            else -> {
                settingsTrackingUseCase.trackNotSupportedLanguageEvent(defaultCodeForLocale)
                DEFAULT_SEARCH_COUNTRY_CODE
            }
        }
    }

    fun getCurrencyAccordingToLocale(): Currency = with(locale.value) {
        // The region is lowercased before it is compared, so "GB" gives GBP, and any unlisted
        // region gives EUR.
        when (country.lowercase(Locale.getDefault())) {
            UK_COUNTRY_CODE -> Currency.GBP
            SearchCountryCode.SE.countryCode -> Currency.SEK
            SearchCountryCode.PL.countryCode -> Currency.PLN
            else -> Currency.default
        }
    }

    companion object {

        val DEFAULT_SEARCH_COUNTRY_CODE: SearchCountryCode = SearchCountryCode.UK

        // Regional languages of Spain that map to the Spanish search country
        private val LANGUAGES_SPAIN = listOf("ca", "eu", "gl")
        private const val UK_COUNTRY_CODE = "gb"
    }
}
