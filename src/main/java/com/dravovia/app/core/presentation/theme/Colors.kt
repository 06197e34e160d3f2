/*
 * Builds a complete DravoviaColors set for the light look. It maps form-input, checkbox, button
 * and gradient roles onto LightBasicColorsPalette roles, BaseColorPalette swatches or literal
 * colours.
 */
package com.dravovia.app.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * The arguments are named, so their order is free, as gradient2 before gradient1 shows; the
 * gradient runs grey50, grey100, grey25. Many roles resolve through LightBasicColorsPalette, so
 * changing a base role there also shifts them here. For example, labelUnderlineInput,
 * checkMarkCheckBox and both button backgrounds follow primary (orange500), while borderInput
 * follows background (white). The checkbox literals repeat the login-button values in LightColors.
 * labelDefaultButton and labelLinkUnderline repeat its error and errorSoft values.
 */
val DravoviaLightColors = DravoviaColors(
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
    backgroundAuthHeaderImage = LightBasicColorsPalette.secondary,
    borderAuthHeaderImage = LightBasicColorsPalette.secondary,
    gradient2 = BaseColorPalette.grey100,
    gradient1 = BaseColorPalette.grey50,
    gradient3 = BaseColorPalette.grey25,
    borderDefault = BaseColorPalette.grey50,
    backgroundInput = BaseColorPalette.grey200,
    borderInput = LightBasicColorsPalette.background,
    backgroundReadOnlyInput = BaseColorPalette.grey50,
    hintReadOnlyInput = BaseColorPalette.cyan200,
    textReadOnlyInput = BaseColorPalette.cyan100,
    backgroundFocusedUnderlineInput = BaseColorPalette.grey50,
    labelFocusedUnderlineInput = Color.White,
    textFocusedUnderlineInput = BaseColorPalette.grey50,
    labelUnderlineInput = LightBasicColorsPalette.primary,
    labelDisabledInput = BaseColorPalette.grey300,
    backgroundDisabledInput = LightBasicColorsPalette.onPrimary,
    borderDisabledInput = Color(0x80FFFFFF),
    textDisabledInput = LightBasicColorsPalette.onPrimary,
    backgroundErrorInput = LightBasicColorsPalette.onPrimary,
    borderErrorInput = LightBasicColorsPalette.onPrimary,
    labelErrorInput = LightBasicColorsPalette.onPrimary,
    textErrorInput = LightBasicColorsPalette.secondary,
    borderDefaultCheckBox = Color.White,
    backgroundCheckedCheckBox = Color(0xFF4285F4),
    borderCheckedCheckBox = Color(0xFF4267B2),
    checkMarkCheckBox = LightBasicColorsPalette.primary,
    labelCheckBox = Color.White,
    labelDisabledCheckBox = BaseColorPalette.grey100,
    checkMarkDisabledCheckBox = Color.White,
    backgroundDefaultButton = LightBasicColorsPalette.primary,
    backgroundHoverButton = LightBasicColorsPalette.primary,
    textDefaultButton = BaseColorPalette.orange800,
    labelDefaultButton = Color(0xFFF4164D),
    labelLinkUnderline = Color(0xFFF8DDDF),
    hintText = BaseColorPalette.grey50,
    errorText = BaseColorPalette.grey300
)
