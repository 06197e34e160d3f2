package com.dravovia.app.core.presentation.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

object DravoviaTheme {
    /**
     * Reads the nearest provided value and throws if no provider wraps the caller.
     */
    val colors: DravoviaColors @Composable get() = LocalDravoviaColors.current
    val typography: Typography @Composable get() = LocalDravoviaTypography.current
}
