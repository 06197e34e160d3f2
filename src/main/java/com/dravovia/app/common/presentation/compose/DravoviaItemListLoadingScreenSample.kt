package com.dravovia.app.common.presentation.compose

import androidx.compose.runtime.Composable

/**
 * Renders DravoviaItemListLoadingScreen with its default arguments only.
 */
val DravoviaItemListLoadingScreenSample: @Composable () -> Unit = {
    DravoviaItemListLoadingScreen()
}
