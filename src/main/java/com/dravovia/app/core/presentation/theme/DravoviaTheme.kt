/*
 * Supplies the app's theme to a Compose tree. The DravoviaTheme composable puts a colour set and a
 * typography into CompositionLocals and wraps the content in MaterialTheme. The DravoviaTheme
 * object reads those locals back for callers inside that content. The provider call has to sit
 * above any read, because the locals have no usable default. LightColors is the only colour set
 * the composable supplies.
 */
package com.dravovia.app.core.presentation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Shares its name with the composable below: Kotlin picks the object for DravoviaTheme.colors and
 * the function for DravoviaTheme { }.
 */
object DravoviaTheme {
    val colors: DravoviaColors @Composable get() = LocalDravoviaColors.current
    val typography: Typography @Composable get() = LocalDravoviaTypography.current
}

/**
 * Provides the light colors and the Material3 typography, and themes the Material3 components
 * with the same basic roles.
 */
@Composable
fun DravoviaTheme(content: @Composable () -> Unit) {
    val colors = LightColors
    // Default Material3 type scale, built anew each time this function body runs.
    val typography = Typography()
    CompositionLocalProvider(
        LocalDravoviaColors provides colors,
        LocalDravoviaTypography provides typography,
    ) {
        // Only the listed roles are set, and lightColorScheme fills the rest, such as tertiary,
        // with its own defaults. This way Material components and custom code share the same
        // primary (orange500) and error (0xFFF4164D).
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = colors.primary,
                onPrimary = colors.onPrimary,
                secondary = colors.secondary,
                onSecondary = colors.onSecondary,
                background = colors.background,
                onBackground = colors.onBackground,
                surface = colors.surface,
                onSurface = colors.onSurface,
                error = colors.error,
            ),
            typography = typography,
            content = content,
        )
    }
}

/**
 * Private, so screens reach it only through DravoviaTheme.colors. Selected states pick another
 * swatch: bestPriceBgColorNormal is primary (orange500) and becomes orange700 when selected, and
 * priceBgColorNormal is grey25 and becomes grey100 when selected.
 */
private val LightColors = DravoviaColors(
    primary = LightBasicColorsPalette.primary,
    secondary = LightBasicColorsPalette.secondary,
    onPrimary = LightBasicColorsPalette.onPrimary,
    onSecondary = LightBasicColorsPalette.onSecondary,
    background = LightBasicColorsPalette.background,
    onBackground = LightBasicColorsPalette.onBackground,
    text = LightBasicColorsPalette.text,
    textSecondary = LightBasicColorsPalette.textSecondary,
    surface = LightBasicColorsPalette.surface,
    onSurface = LightBasicColorsPalette.onSurface,
    link = LightBasicColorsPalette.secondary,
    progressBar = LightBasicColorsPalette.primary,
    fullHorizontalDivider = BaseColorPalette.grey100,
    lightDividerColor = BaseColorPalette.grey50,
    skeletonLoadingBase = BaseColorPalette.grey50,
    skeletonLoadingHighlight = BaseColorPalette.grey100,
    skeletonLoadingShimmer = BaseColorPalette.grey25,
    cardBg = LightBasicColorsPalette.background,
    bestPriceBgColorNormal = LightBasicColorsPalette.primary,
    bestPriceBgColorSelected = BaseColorPalette.orange700,
    priceBgColorSelected = BaseColorPalette.grey100,
    flagBorder = BaseColorPalette.grey100,
    priceBgColorNormal = BaseColorPalette.grey25,
    navigationViewBg = LightBasicColorsPalette.background,
    bottomNavigationViewTextChecked = LightBasicColorsPalette.primary,
    bottomNavigationViewText = BaseColorPalette.grey400,
    searchEditTextIconTint = BaseColorPalette.grey500,
    searchEditTextIconHintText = LightBasicColorsPalette.textSecondary,
    searchEditTextText = LightBasicColorsPalette.text,
    searchEditTextBgTint = BaseColorPalette.grey25,
    searchTitleText = LightBasicColorsPalette.text,
    searchEditTextCursor = LightBasicColorsPalette.primary,
    swipeToRefreshIndicatorBg = LightBasicColorsPalette.background,
    swipeToRefreshIndicatorArrow = LightBasicColorsPalette.primary,
    googleLoginButtonBg = Color(0xFF4285F4),
    facebookLoginButtonBg = Color(0xFF4267B2),
    primaryButtonNormalBg = LightBasicColorsPalette.primary,
    primaryButtonNormalText = LightBasicColorsPalette.onPrimary,
    primaryButtonPressedText = BaseColorPalette.grey50,
    secondaryButtonNormalBg = LightBasicColorsPalette.background,
    secondaryButtonNormalBorder = LightBasicColorsPalette.primary,
    secondaryButtonNormalText = LightBasicColorsPalette.primary,
    secondaryButtonPressedText = BaseColorPalette.orange800,
    error = Color(0xFFF4164D),
    errorSoft = Color(0xFFF8DDDF),
    pageIndicatorSelected = LightBasicColorsPalette.primary,
    pageIndicatorUnselected = BaseColorPalette.grey100,
)
