/*
 * Renders LoginBanner with empty sign-in and sign-up callbacks, so taps do nothing.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.runtime.Composable

private val LoginBannerSamples: @Composable () -> Unit = {
    LoginBanner(
        onSignIn = {},
        onSignUp = {},
    )
}
