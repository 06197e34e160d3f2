/*
 * Renders LoadingScreen with no arguments as a private composable sample.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.runtime.Composable

private val LoadingScreenSamples: @Composable () -> Unit = {
    LoadingScreen()
}
