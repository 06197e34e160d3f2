/*
 * Two composable lambdas render FavoriteCheckbox with true and then false as its first argument,
 * each with a no-op callback.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsFavoriteCheckboxKt {
    val lambda1: @Composable () -> Unit = { FavoriteCheckbox(true, {}) }

    val lambda2: @Composable () -> Unit = { FavoriteCheckbox(false, {}) }
}
