/*
 * Shared tag strings that let UI tests find the account row's text.
 */
package com.dravovia.app.settings.presentation.view.fragment

object SettingsScreenTestTags {
    const val accountRowTitleTextTag = "AccountRowTitleTextTag"
    const val accountRowSubtitleTextTag = "AccountRowSubtitleTextTag"
}
