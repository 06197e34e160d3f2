/*
 * Holds the raw colour swatches in grey, cyan and orange ramps. Within each ramp a larger suffix
 * is a darker shade. LightBasicColorsPalette, DravoviaLightColors and LightColors pick from these
 * instead of repeating hex literals.
 */
package com.dravovia.app.core.presentation.theme

import androidx.compose.ui.graphics.Color

/**
 * Not every step exists in each ramp: cyan has no 400 or 600, and orange has only 300, 500, 700
 * and 800.
 */
object BaseColorPalette {
    // Grey
    val grey25 = Color(0xFFF5F7F8)
    val grey50 = Color(0xFFECEFF1)
    val grey100 = Color(0xFFCFD8DC)
    val grey200 = Color(0xFFB0BBC5)
    val grey300 = Color(0xFF90A4AE)
    val grey400 = Color(0xFF78909C)
    val grey500 = Color(0xFF607D8B)
    val grey600 = Color(0xFF546E7A)
    val grey700 = Color(0xFF455A64)
    val grey800 = Color(0xFF37474F)
    val grey900 = Color(0xFF263238)

    // Cyan
    val cyan100 = Color(0xFFB2EBF2)
    val cyan200 = Color(0xFF80DEEA)
    val cyan300 = Color(0xFF4DD0E0)
    val cyan500 = Color(0xFF05BCD4)
    val cyan700 = Color(0xFF0297A7)
    val cyan800 = Color(0xFF02838F)

    // Orange
    val orange300 = Color(0xFFF3B871)
    val orange500 = Color(0xFFEE9934)
    val orange700 = Color(0xFFE98626)
    val orange800 = Color(0xFFE77C20)
}
