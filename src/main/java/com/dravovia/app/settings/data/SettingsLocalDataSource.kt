/*
 * Persists the search country, currency and price-country list through the shared-preferences
 * wrapper and reads them back as typed values. Codes are kept as strings and turned back into
 * enums by lookup, so a stored currency code that matches no Currency reads back as null, just
 * like a missing key.
 */
package com.dravovia.app.settings.data

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.settings.domain.model.Currency
import javax.inject.Inject

class SettingsLocalDataSource @Inject constructor(
    private val sharedPreferencesDataSource: SharedPreferencesDataSource
) {

    /**
     * The search country is kept under the "UserLanguage" key, and the save method below writes to
     * that same key, so the two must change together.
     */
    fun getSearchCountryCode(): SearchCountryCode? {
        return sharedPreferencesDataSource.getStringOrNull(
            "UserLanguage"
        )?.let {
            SearchCountryCode.getCountryWithCountryCode(it)
        }
    }

    fun saveNewSearchCountryCode(searchCountryCode: SearchCountryCode) =
        sharedPreferencesDataSource.setString(
            "UserLanguage", searchCountryCode.countryCode
        )

    fun getSelectedCurrency(): Currency? {
        return sharedPreferencesDataSource.getStringOrNull("UserCurrency")?.let {
            Currency.getCurrencyWithCode(it)
        }
    }

    fun saveNewCurrency(currency: Currency) =
        sharedPreferencesDataSource.setString("UserCurrency", currency.code)

    /**
     * The list is read back as an array type and copied into a list; a null from the wrapper stays
     * null.
     */
    fun getSelectedCountryPrices(): List<PriceCountryCode>? =
        sharedPreferencesDataSource.getObject(
            "USER_COUNTRY_PRICES_CODE_KEY",
            Array<PriceCountryCode>::class.java
        )?.toList()

    fun saveNewCountryPrices(countryPrices: List<PriceCountryCode>) =
        sharedPreferencesDataSource.setObject("USER_COUNTRY_PRICES_CODE_KEY", countryPrices)
}
