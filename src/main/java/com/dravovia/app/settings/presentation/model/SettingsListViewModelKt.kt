/*
 * Turns a settings list state into the ordered rows the settings screen displays, resolving titles
 * and subtitles from Android string resources through the given Context. mapToViewModelList calls
 * one builder per row in a fixed order: account, language, currency, country prices, environment,
 * legal terms. Builders that return null (hidden login, no environments) are dropped by
 * listOfNotNull, so the list holds four to six rows.
 */
@file:JvmName("SettingsListViewModelKt")

package com.dravovia.app.settings.presentation.model

import android.content.Context
import com.dravovia.app.R
import com.dravovia.app.common.domain.model.toFormattedText
import com.dravovia.app.settings.domain.model.toFormattedText
import com.dravovia.app.settings.domain.usecase.Environment

fun SettingsState.SettingsListState.mapToViewModelList(context: Context): List<SettingsListViewModel> = listOfNotNull(
    getLoginRenderModel(context),
    getLanguageSettingRenderModel(context),
    getCurrencyRenderModel(context),
    getCountryPricesRenderModel(context),
    getEnvironmentSettingRenderModel(),
    getLegalTermsRenderModel(context)
)

/**
 * The when is exhaustive over the sealed LoginState, so adding a state requires a branch here.
 */
private fun SettingsState.SettingsListState.getLoginRenderModel(context: Context): SettingsListViewModel? = when(loginState) {
    is LoginState.Anonymous -> SettingRowRendererModel(
        tag = SettingsTag.LOGIN,
        title = context.getString(R.string.login_menu_text),
        subtitle = context.getString(R.string.login_menu_text_subtitle)
    )
    is LoginState.Hidden -> null
    is LoginState.Loading, is LoginState.LoadingFavorites -> LoadingAccountRowRendererModel
    is LoginState.LoggedIn -> AccountRowRendererModel(loginState.user.name, loginState.user.email, loginState.user.imageUrl)
}

private fun SettingsState.SettingsListState.getLanguageSettingRenderModel(context: Context) = SettingRowRendererModel(
    tag = SettingsTag.LANGUAGE_SELECTION,
    title = context.getString(R.string.choose_language_title),
    subtitle = context.getString(languageSelected.textResId)
)

private fun SettingsState.SettingsListState.getCurrencyRenderModel(context: Context) = SettingRowRendererModel(
    tag = SettingsTag.CURRENCY_SELECTION,
    title = context.getString(R.string.choose_currency_title),
    subtitle = currencySelected.toFormattedText()
)

private fun SettingsState.SettingsListState.getCountryPricesRenderModel(context: Context) = SettingRowRendererModel(
    tag = SettingsTag.COUNTRY_PRICES_SELECTION,
    title = context.getString(R.string.select_country_prices_title),
    subtitle = getCountryPricesFormattedText(context)
)

/**
 * Shown only when environments exist; the subtitle falls back to Environment.LIVE.name when none
 * is selected, so two unselected entries give that name.
 */
private fun SettingsState.SettingsListState.getEnvironmentSettingRenderModel(): SettingRowRendererModel? = when {
    availableEnvironments.isNotEmpty() -> SettingRowRendererModel(
        tag = SettingsTag.ENVIRONMENT_SELECTION,
        title = "Choose environment",
        subtitle = availableEnvironments.firstOrNull { it.isSelected }?.name ?: Environment.LIVE.name
    )

    else -> null
}

/**
 * Not an extension, so it reads no state and always yields the same last row.
 */
private fun getLegalTermsRenderModel(context: Context) = SettingRowRendererModel(
    tag = SettingsTag.LEGAL_TERMS,
    title = context.getString(R.string.legal_terms)
)

/**
 * Keeps only selected entries that are also available, sorts them by natural order and puts each
 * on its own line. Selected {A, C} with available [C, B] gives just C's text, and an empty
 * intersection gives an empty subtitle.
 */
private fun SettingsState.SettingsListState.getCountryPricesFormattedText(context: Context) =
    countryPricesSelected
        .intersect(availableCountryPrices.toSet())
        .sorted()
        .joinToString(separator = "\n") {
            it.toFormattedText(context)
        }
