/*
 * Keeps the user's search country, currency and selected price countries, reading and writing them
 * through SettingsLocalDataSource. Each value is also published through a BehaviorSubject that
 * replays the latest value to new subscribers. The getters fall back to locale-based defaults,
 * which are then saved, or to all price countries. Each save method writes storage first and then
 * emits to its subject, and every stream drops consecutive equal values.
 */
package com.dravovia.app.settings.domain.usecase

import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.settings.data.SettingsLocalDataSource
import com.dravovia.app.settings.domain.model.Currency
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class SettingsUseCase(
    private val settingsLocalDataSource: SettingsLocalDataSource,
    private val localeUseCase: LocaleUseCase,
    private val featureSwitchUseCase: FeatureSwitchUseCase
) {

    /**
     * The subject is created lazily on first use, seeded from the getter at that moment, which may
     * persist a locale default. When a save call is the first use, storage is written before this
     * runs, so the seed and the following onNext are equal and distinctUntilChanged hides the
     * repeat.
     */
    private val searchCountryCodeSubject: BehaviorSubject<SearchCountryCode> by lazy {
        BehaviorSubject.createDefault(searchCountryCode)
    }

    private val currencySubject: BehaviorSubject<Currency> by lazy {
        BehaviorSubject.createDefault(selectedCurrency)
    }

    private val countryPricesSubject: BehaviorSubject<List<PriceCountryCode>> by lazy {
        BehaviorSubject.createDefault(selectedCountryPrices)
    }

    fun selectedCountryStream(): Observable<SearchCountryCode> {
        return searchCountryCodeSubject.distinctUntilChanged()
    }

    /**
     * Storage is read on every access; only when it returns null is the locale country computed
     * and saved, so later reads return the stored value.
     */
    val searchCountryCode: SearchCountryCode
        get() =
            settingsLocalDataSource.getSearchCountryCode()
                ?: localeUseCase.getSearchCountryAccordingToLocale()
                    .also { settingsLocalDataSource.saveNewSearchCountryCode(it) }

    fun selectedCurrencyStream(): Observable<Currency> {
        return currencySubject.distinctUntilChanged()
    }

    val selectedCurrency: Currency
        get() =
            settingsLocalDataSource.getSelectedCurrency()
                ?: localeUseCase.getCurrencyAccordingToLocale()
                    .also { settingsLocalDataSource.saveNewCurrency(it) }

    fun saveNewCurrency(currency: Currency) {
        settingsLocalDataSource.saveNewCurrency(currency)
        currencySubject.onNext(currency)
    }

    fun saveNewSearchCountryCode(searchCountryCode: SearchCountryCode) {
        settingsLocalDataSource.saveNewSearchCountryCode(searchCountryCode)
        searchCountryCodeSubject.onNext(searchCountryCode)
    }

    /**
     * Recomputed on each access in enum declaration order; BE is left out unless the Belgium
     * feature switch is on.
     */
    val availableCountryPrices: List<PriceCountryCode>
        get() = if(featureSwitchUseCase.isBelgiumEnabled()) PriceCountryCode.values().toList()
                else PriceCountryCode.values().toList() - PriceCountryCode.BE

    /**
     * When storage holds no selection this falls back to every PriceCountryCode value, and unlike
     * the other getters it saves nothing.
     */
    val selectedCountryPrices: List<PriceCountryCode>
        get() = settingsLocalDataSource.getSelectedCountryPrices() ?: PriceCountryCode.values().toList()

    fun saveNewCountryPrices(countryPrices: List<PriceCountryCode>) {
        settingsLocalDataSource.saveNewCountryPrices(countryPrices)
        countryPricesSubject.onNext(countryPrices)
    }

    /**
     * Lists are compared with equals, so emitting a list with the same elements in the same order
     * does not reach subscribers again.
     */
    fun selectedCountryPricesStream(): Observable<List<PriceCountryCode>> {
        return countryPricesSubject.distinctUntilChanged()
    }
}
