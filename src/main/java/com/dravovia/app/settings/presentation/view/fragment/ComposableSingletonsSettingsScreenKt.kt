/*
 * Defines three composable lambdas that render SettingsScreen with fixed inputs: a loaded list for
 * an anonymous user, the same list for a logged-in user, and the skeleton state. The two list
 * variants build SettingsListState with the same arguments except loginState, so any change to
 * that constructor must be made in both. The actions and updateIsAdultContentVisible callbacks are
 * empty, so interaction has no effect.
 */
package com.dravovia.app.settings.presentation.view.fragment

import androidx.compose.runtime.Composable

import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.login.domain.model.User
import com.dravovia.app.settings.domain.model.Currency
import com.dravovia.app.settings.presentation.model.LanguageSelected
import com.dravovia.app.settings.presentation.model.LoginState
import com.dravovia.app.settings.presentation.model.SettingsState
import com.dravovia.app.settings.presentation.model.getTextResourceId
import com.dravovia.app.settings.presentation.model.toLanguageSelected

object ComposableSingletonsSettingsScreenKt {

  /**
   * The language comes from SearchCountryCode.ES. Price options are sorted, while tax-rate options
   * keep enum declaration order. The four trailing unnamed booleans follow named arguments, which
   * Kotlin accepts only when each one sits in its own parameter position. If those constructor
   * parameters were reordered, the same-typed booleans could land on different fields without any
   * error.
   */
  internal val lambda_1: @Composable () -> Unit = {
    val languageSelected: LanguageSelected =
        toLanguageSelected(SearchCountryCode.ES)

    val settingsState: SettingsState.SettingsListState = SettingsState.SettingsListState(
        languageSelected = languageSelected,
        currency =
            Currency.EUR,
        pricesCountrySelectionOptions =
            PriceCountryCode.values().toList().sorted(),
        languageSelectionOptions =
            SearchCountryCode.values().map { it.getTextResourceId() },
        feedbackCategories =
            emptyList(),
        taxRateCountryCodeOptions =
            PriceCountryCode.values().toList(),
        loginState =
            LoginState.Anonymous,
        false,
        false,
        false,
        false
    )
    SettingsScreen(
        state = settingsState,
        actions =
            {
            },
        updateIsAdultContentVisible =
            {
            }
    )
  }

  /**
   * Matches lambda_1 except that loginState is LoggedIn, wrapping a User with a null imageUri, so
   * the screen receives the logged-in state.
   */
  internal val lambda_2: @Composable () -> Unit = {
    val languageSelected: LanguageSelected =
        toLanguageSelected(SearchCountryCode.ES)

    val settingsState: SettingsState.SettingsListState = SettingsState.SettingsListState(
        languageSelected = languageSelected,
        currency =
            Currency.EUR,
        pricesCountrySelectionOptions =
            PriceCountryCode.values().toList().sorted(),
        languageSelectionOptions =
            SearchCountryCode.values().map { it.getTextResourceId() },
        feedbackCategories =
            emptyList(),
        taxRateCountryCodeOptions =
            PriceCountryCode.values().toList(),
        loginState =
            LoginState.LoggedIn(
                User(
                    id = "",
                    displayName =
                        "Leslie Knope",
                    email =
                        "leslie.knope@pawnee.com",
                    imageUri =
                        null
                )
            ),
        false,
        false,
        false,
        false
    )
    SettingsScreen(
        state = settingsState,
        actions =
            {
            },
        updateIsAdultContentVisible =
            {
            }
    )
  }

  /**
   * Passes the SettingsSkeleton object directly, so no language, currency or option lists are
   * built here.
   */
  internal val lambda_3: @Composable () -> Unit = {
      SettingsScreen(
        state =
            SettingsState.SettingsSkeleton,
        actions =
            {
            },
        updateIsAdultContentVisible =
            {
            }
    )
  }
}
