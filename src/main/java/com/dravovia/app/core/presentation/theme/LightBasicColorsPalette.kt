/*
 * Names the basic light-theme roles by picking BaseColorPalette swatches or white.
 */
package com.dravovia.app.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * surface equals primary, both orange500, so content on either one uses white.
 */
object LightBasicColorsPalette {
    val primary = BaseColorPalette.orange500
    val secondary = BaseColorPalette.cyan500

    val onPrimary = Color.White
    val onSecondary = Color.White

    val background = Color.White
    val onBackground = BaseColorPalette.grey800

    val text = BaseColorPalette.grey800
    val textSecondary = BaseColorPalette.grey300

    val surface = BaseColorPalette.orange500
    val onSurface = Color.White
}
