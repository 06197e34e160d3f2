/*
 * Groups every Compose color the app's theme exposes into one immutable value, with one named slot
 * per UI role. It holds base pairs such as primary and onPrimary, plus slots for specific
 * components: buttons, search fields, price tags, skeleton loading, navigation, dividers, login
 * buttons, errors and page indicators.
 */
package com.dravovia.app.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * Every property is a required, non-null Color with no default, so each palette built from it must
 * supply all of them. As a data class, it lets a variant change a few slots through copy, and
 * equality compares every field.
 */
data class DravoviaColors(
    val primary: Color,
    val secondary: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val background: Color,
    val onBackground: Color,
    val text: Color,
    val textSecondary: Color,
    val surface: Color,
    val onSurface: Color,
    val link: Color,
    val progressBar: Color,
    val fullHorizontalDivider: Color,
    val lightDividerColor: Color,
    val skeletonLoadingBase: Color,
    val skeletonLoadingHighlight: Color,
    val skeletonLoadingShimmer: Color,
    val cardBg: Color,
    val bestPriceBgColorNormal: Color,
    val bestPriceBgColorSelected: Color,
    val priceBgColorSelected: Color,
    val flagBorder: Color,
    val priceBgColorNormal: Color,
    val navigationViewBg: Color,
    val bottomNavigationViewTextChecked: Color,
    val bottomNavigationViewText: Color,
    val searchEditTextIconTint: Color,
    val searchEditTextIconHintText: Color,
    val searchEditTextText: Color,
    val searchEditTextBgTint: Color,
    val searchTitleText: Color,
    val searchEditTextCursor: Color,
    val swipeToRefreshIndicatorBg: Color,
    val swipeToRefreshIndicatorArrow: Color,
    val googleLoginButtonBg: Color,
    val facebookLoginButtonBg: Color,
    val primaryButtonNormalBg: Color,
    val primaryButtonNormalText: Color,
    val primaryButtonPressedText: Color,
    val secondaryButtonNormalBg: Color,
    val secondaryButtonNormalBorder: Color,
    val secondaryButtonNormalText: Color,
    val secondaryButtonPressedText: Color,
    val error: Color,
    val errorSoft: Color,

    val pageIndicatorSelected: Color,
    val pageIndicatorUnselected: Color,
)
