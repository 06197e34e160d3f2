/*
 * Drives the settings screen: it builds a SettingsListState from stored preferences, pushes every
 * change through states, and sends navigation or message actions through events. initialize()
 * replaces the skeleton with the list and starts listening to login status; most handlers then
 * read and copy the current list state, so they need that first step. Selector dialogs are opened
 * and closed with the show* flags, and each selection compares the new value with the stored one,
 * tracking and saving only on a real change. Environment switching and login-status updates run as
 * Rx subscriptions held in compositeDisposable, which onCleared() clears.
 */
package com.dravovia.app.settings.presentation.presenter

import com.dravovia.app.R
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.core.presentation.Presenter
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.login.domain.exceptions.SocialLoginAccessDeniedException
import com.dravovia.app.login.domain.model.LoginStatus
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.settings.domain.model.Currency
import com.dravovia.app.settings.domain.usecase.EnvironmentUseCase
import com.dravovia.app.settings.domain.usecase.SettingsTrackingUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase
import com.dravovia.app.settings.presentation.model.LoginState
import com.dravovia.app.settings.presentation.model.SettingsState
import com.dravovia.app.settings.presentation.model.getTextResourceId
import com.dravovia.app.settings.presentation.model.toLanguageSelected

import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

class SettingsPresenter @Inject constructor(
    private val settingsUseCase: SettingsUseCase,
    private val settingsTrackingUseCase: SettingsTrackingUseCase,
    private val loginStatusUseCase: LoginStatusUseCase,
    private val sessionUseCase: SessionUseCase,
    private val environmentUseCase: EnvironmentUseCase,
    private val reactiveTransformer: ReactiveTransformer
) : Presenter<SettingsState, SettingsEvent>(SettingsState.SettingsSkeleton) {

    /**
     * Only acts while the skeleton is current, so repeated calls neither rebuild the list nor add
     * a second login-status subscription.
     */
    fun initialize() {
        if (currentState() is SettingsState.SettingsSkeleton) {
            // The list must be emitted before subscribing, because each login-status update copies
            // the current list and would throw on the skeleton.
            states.onNext(generateListOfSettings())
            subscribeToLoginStatusChanges()
        }
    }

    private fun subscribeToLoginStatusChanges() {
        // Each emitted status is mapped into loginState by updateStateWithLoginStatus; an error
        // goes to HLog.logOrCrash and, as with any Rx onError, ends this subscription.
        loginStatusUseCase.loginStatusStream()
            .compose(reactiveTransformer.ioTransformer())
            .subscribeBy(
                onError = {
                    HLog.logOrCrash(it)
                },
                onNext = {
                    updateStateWithLoginStatus(it)
                }
            )
            .addTo(compositeDisposable)
    }

    fun onTermsAndConditionsClicked() {
        settingsTrackingUseCase.trackLegalTermsOpened()
        events.onNext(SettingsEvent.OpenLegalTerms)
    }

    fun onChangeLanguageClicked() {
        // Only opens the dialog; the outcome arrives later through onCountrySelected or
        // onSearchCountrySelectionCanceled.
        states.onNext(currentSettingsList().copy(showLanguageSelector = true))
    }

    fun onCountrySelected(selectedCountryIndex: Int) {
        val selectedCountry = SearchCountryCode.getCountryCodeWithIndex(selectedCountryIndex)
        val previousCountry = settingsUseCase.searchCountryCode
        // Picking the country already stored only closes the dialog, so a no-op choice is neither
        // tracked nor saved.
        if (selectedCountry != previousCountry) {
            settingsTrackingUseCase.trackSearchCountrySelected(previousCountry, selectedCountry)
            settingsUseCase.saveNewSearchCountryCode(selectedCountry)
            // languageSelected is derived from the country through toLanguageSelected, so the
            // shown language follows the saved search country.
            states.onNext(
                currentSettingsList().copy(
                    languageSelected = selectedCountry.toLanguageSelected(),
                    showLanguageSelector = false
                )
            )
        } else {
            states.onNext(currentSettingsList().copy(showLanguageSelector = false))
        }
    }

    fun onSearchCountrySelectionCanceled() {
        states.onNext(currentSettingsList().copy(showLanguageSelector = false))
    }

    fun onChangeCurrencyClicked() {
        states.onNext(currentSettingsList().copy(showCurrencySelector = true))
    }

    fun onCurrencySelected(currency: Currency) {
        val previousCurrency = settingsUseCase.selectedCurrency
        // Same compare, track and save pattern as the country, using Currency equality to decide
        // whether anything changed.
        if (currency != previousCurrency) {
            settingsTrackingUseCase.trackCurrencySelected(previousCurrency, currency)
            settingsUseCase.saveNewCurrency(currency)
            states.onNext(currentSettingsList().copy(currencySelected = currency, showCurrencySelector = false))
        } else {
            states.onNext(currentSettingsList().copy(showCurrencySelector = false))
        }
    }

    fun onCurrencySelectionCanceled() {
        states.onNext(currentSettingsList().copy(showCurrencySelector = false))
    }

    fun onChangeCountryPricesClicked() {
        states.onNext(currentSettingsList().copy(showCountryPricesSelector = true))
    }

    fun onCountryPricesChanged(countryPricesSelected: List<PriceCountryCode>) {
        val previousCountryPricesSelected = settingsUseCase.selectedCountryPrices
        // Compared regardless of order: a selection [B, A] against stored [A, B] sorts to the same
        // list, so the dialog just closes. Duplicates still count, so [A, A] differs from [A].
        if (countryPricesSelected.sorted() != previousCountryPricesSelected.sorted()) {
            settingsTrackingUseCase.trackCountryPricesChanged(previousCountryPricesSelected, countryPricesSelected)
            // The list is saved in the order received, while the state keeps the sorted copy to
            // match the order used by generateListOfSettings.
            settingsUseCase.saveNewCountryPrices(countryPricesSelected)
            states.onNext(
                currentSettingsList().copy(
                    countryPricesSelected = countryPricesSelected.sorted(),
                    showCountryPricesSelector = false
                )
            )
        } else {
            states.onNext(currentSettingsList().copy(showCountryPricesSelector = false))
        }
    }

    fun onCountryPricesSelectionCanceled() {
        states.onNext(currentSettingsList().copy(showCountryPricesSelector = false))
    }

    fun onChangeEnvironmentClicked() {
        states.onNext(currentSettingsList().copy(showEnvironmentSelector = true))
    }

    fun onEnvironmentSelectionCanceled() {
        states.onNext(currentSettingsList().copy(showEnvironmentSelector = false))
    }

    fun onEnvironmentSelected(which: Int) {
        // Null when no entry is flagged selected, in which case any choice counts as a change.
        val previousEnvironment = currentSettingsList().availableEnvironments.firstOrNull { it.isSelected }
        // which must be a valid index into availableEnvironments.
        val newEnvironment = currentSettingsList().availableEnvironments[which]
        // Items are compared whole, isSelected included, so choosing the already flagged entry
        // equals previousEnvironment and only closes the dialog.
        if (previousEnvironment != newEnvironment) {
            val settingsList = currentSettingsList()
            val newSelectedItems = settingsList.availableEnvironments
                .map {
                    // Sets isSelected to true for the chosen entry and false for every other,
                    // replacing the previous selection.
                    it.copy(isSelected = it == newEnvironment)
                }
            // The state is updated before the change request runs, so the dialog closes and the
            // new selection shows without waiting for it.
            states.onNext(
                settingsList.copy(
                    showEnvironmentSelector = false,
                    availableEnvironments = newSelectedItems
                )
            )
            // Subscribed on the io scheduler with no success handler; a failure is only logged,
            // and the state keeps showing the new choice.
            environmentUseCase.changeEnvironment(newEnvironment)
                .subscribeOn(reactiveTransformer.ioScheduler)
                .subscribeBy(onError = HLog::logOrCrash)
                .addTo(compositeDisposable)
        } else {
            states.onNext(currentSettingsList().copy(showEnvironmentSelector = false))
        }
    }

    /**
     * Tracking happens on every tap, but the profile opens only in the LoggedIn state; in any
     * other login state the tap does nothing more.
     */
    fun onProfileClicked() {
        settingsTrackingUseCase.trackProfileClicked()
        (currentSettingsList().loginState as? LoginState.LoggedIn)?.let {
            events.onNext(SettingsEvent.OpenProfileScreen(it.user))
        }
    }

    fun onAccountDeletionSuccessful() {
        events.onNext(SettingsEvent.ShowMessage(R.string.delete_account_success_message))
    }

    fun onLoginClicked() {
        settingsTrackingUseCase.trackOpenLoginClicked()
        events.onNext(SettingsEvent.OpenLoginScreen)
    }

    /**
     * Tracks a page view each time this hook fires, not once per presenter.
     */
    override fun onViewBecomesVisible() {
        settingsTrackingUseCase.trackSettingsScreenPageView()
    }

    override fun onCleared() {
        // Disposes the login-status and environment subscriptions before the base class finishes
        // its own cleanup.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Reads every value from the use cases at call time. Both country-price lists are sorted, so
     * comparisons and display share one order, and all selectors start closed.
     */
    fun generateListOfSettings(): SettingsState {
        val loginState = generateLoginState()
        return SettingsState.SettingsListState(
            languageSelected = settingsUseCase.searchCountryCode.toLanguageSelected(),
            currencySelected = settingsUseCase.selectedCurrency,
            countryPricesSelected = settingsUseCase.selectedCountryPrices.sorted(),
            availableLanguagesResourceIds = getAvailableLanguagesTextResources(),
            availableEnvironments = environmentUseCase.getAvailableEnvironments(),
            availableCountryPrices = settingsUseCase.availableCountryPrices.sorted(),
            loginState = loginState,
            showLanguageSelector = false,
            showCurrencySelector = false,
            showCountryPricesSelector = false,
            showEnvironmentSelector = false
        )
    }

    private fun getAvailableLanguagesTextResources(): List<Int> {
        // One label resource per SearchCountryCode, in values() order.
        return SearchCountryCode.values().map { it.getTextResourceId() }
    }

    private fun generateLoginState(): LoginState {
        // A stored user gives LoggedIn, otherwise Anonymous; the loading states only come later
        // from the login-status stream.
        return sessionUseCase.getUserIfLoggedIn()?.let { LoginState.LoggedIn(it) } ?: LoginState.Anonymous
    }

    /**
     * Maps each LoginStatus to the screen's LoginState and replaces only loginState in the list.
     * LoadingFavorites and Error first send a message event, and an error always falls back to
     * Anonymous, with a permissions-specific message when the cause is
     * SocialLoginAccessDeniedException.
     */
    fun updateStateWithLoginStatus(loginStatus: LoginStatus) {
        val loginState = when (loginStatus) {
            is LoginStatus.Anonymous -> LoginState.Anonymous
            is LoginStatus.Loading -> LoginState.Loading
            is LoginStatus.LoadingFavorites -> {
                events.onNext(SettingsEvent.ShowMessage(R.string.message_login_in_progress))
                LoginState.LoadingFavorites
            }
            is LoginStatus.LoggedIn -> {
                LoginState.LoggedIn(loginStatus.user)
            }
            is LoginStatus.Error -> {
                if (loginStatus.throwable is SocialLoginAccessDeniedException) {
                    events.onNext(SettingsEvent.ShowMessage(R.string.message_social_login_error_permissions))
                } else {
                    events.onNext(SettingsEvent.ShowMessage(R.string.message_login_error))
                }
                LoginState.Anonymous
            }
        }
        states.onNext(currentSettingsList().copy(loginState = loginState))
    }

    /**
     * Every handler that edits settings goes through here, so it fails fast with
     * IllegalStateException if called while the skeleton is still the current state.
     */
    private fun currentSettingsList(): SettingsState.SettingsListState {
        return when (val state = currentState()) {
            is SettingsState.SettingsListState -> state
            is SettingsState.SettingsSkeleton -> throw IllegalStateException("This is not a list of settings, is the skeleton.")
        }
    }
}
