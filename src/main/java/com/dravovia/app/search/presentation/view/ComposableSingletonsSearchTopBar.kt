/*
 * Holds two reassignable composable lambdas that render the writing and submitted SearchTopBar
 * samples.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable

object ComposableSingletonsSearchTopBar {
    internal var lambda_1: @Composable () -> Unit = { SearchTopBarWritingSample() }

    internal var lambda_2: @Composable () -> Unit = { SearchTopBarSubmittedSample() }
}
