/*
 * Defines the spacing scale on an 8.dp grid.
 */
package com.dravovia.app.core.presentation.theme

import androidx.compose.ui.unit.dp

/**
 * Each name gives its multiple of the 8.dp unit: twoAndHalfGridUnit is 2.5 × 8 = 20.dp, and
 * fiftyFiveGridUnit is 55 × 8 = 440.dp.
 */
object Dimens {
    val quarterGridUnit = 2.dp
    val halfGridUnit = 4.dp
    val oneGridUnit = 8.dp
    val oneAndAHalfGridUnit = 12.dp
    val twoGridUnit = 16.dp
    val twoAndHalfGridUnit = 20.dp
    val threeGridUnit = 24.dp
    val fourGridUnit = 32.dp
    val fourAndHalfGridUnit = 36.dp
    val fiveGridUnit = 40.dp
    val sixGridUnit = 48.dp
    val sevenGridUnit = 56.dp
    val eightGridUnit = 64.dp
    val nineGridUnit = 72.dp
    val tenGridUnit = 80.dp
    val twentyGridUnit = 160.dp
    val thirtyGridUnit = 240.dp
    val fortyGridUnit = 320.dp
    val fiftyGridUnit = 400.dp
    val fiftyFiveGridUnit = 440.dp
}
