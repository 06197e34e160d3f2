/*
 * Declares the CompositionLocals that DravoviaTheme provides and reads; reading either one without
 * a provider throws through error().
 */
package com.dravovia.app.core.presentation.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf

val LocalDravoviaColors = staticCompositionLocalOf<DravoviaColors> { error("No LocalDravoviaColors provided") }
val LocalDravoviaTypography = staticCompositionLocalOf<Typography> { error("No LocalDravoviaTypography provided") }
