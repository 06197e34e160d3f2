/*
 * Models the settings screen as either a loading skeleton or a full list state, and maps a
 * SearchCountryCode to the LanguageSelected value that the list state carries. toLanguageSelected
 * pairs the string resource from getTextResourceId with the code's position in
 * SearchCountryCode.values().
 */
package com.dravovia.app.settings.presentation.model

import com.dravovia.app.R
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.settings.domain.model.Currency
import java.io.Serializable

sealed interface SettingsState : Serializable {

    object SettingsSkeleton : SettingsState

    data class SettingsListState(
        val languageSelected: LanguageSelected,
        val currencySelected: Currency,
        val countryPricesSelected: List<PriceCountryCode>,
        val availableLanguagesResourceIds: List<Int>,
        val availableEnvironments: List<EnvironmentViewModel>,
        val availableCountryPrices: List<PriceCountryCode>,
        val loginState: LoginState,
        val showLanguageSelector: Boolean,
        val showCurrencySelector: Boolean,
        val showCountryPricesSelector: Boolean,
        val showEnvironmentSelector: Boolean,
    ) : SettingsState
}

fun SearchCountryCode.toLanguageSelected(): LanguageSelected {
    return LanguageSelected(
        getTextResourceId(),
        SearchCountryCode.values().indexOf(this),
    )
}

fun SearchCountryCode.getTextResourceId(): Int {
    // The when has no else branch, so adding a SearchCountryCode constant stops compilation until
    // it is mapped here.
    return when (this) {
        SearchCountryCode.FR -> R.string.french
        SearchCountryCode.ES -> R.string.spanish
        SearchCountryCode.IT -> R.string.italian
        SearchCountryCode.DE -> R.string.german
        SearchCountryCode.UK -> R.string.english
        SearchCountryCode.SE -> R.string.swedish
        SearchCountryCode.NL -> R.string.dutch
        SearchCountryCode.PL -> R.string.polish
    }
}
