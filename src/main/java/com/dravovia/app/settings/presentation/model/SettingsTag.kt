/*
 * Tags each settings row kind with one constant through the SettingRowRendererModel.Tag interface.
 */
package com.dravovia.app.settings.presentation.model

enum class SettingsTag : SettingRowRendererModel.Tag {
    LOGIN,
    LANGUAGE_SELECTION,
    CURRENCY_SELECTION,
    COUNTRY_PRICES_SELECTION,
    ENVIRONMENT_SELECTION,
    LEGAL_TERMS
}
