/*
 * Holds five internal composable lambdas, each calling one numbered ComposableSingletonsSearchBar
 * function with no arguments.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable

/**
 * The fields are var, so code in this module can swap any lambda at run time.
 */
object ComposableSingletonsSearchBar {
    internal var lambda_1: @Composable () -> Unit = { ComposableSingletonsSearchBar1() }

    internal var lambda_2: @Composable () -> Unit = { ComposableSingletonsSearchBar2() }

    internal var lambda_3: @Composable () -> Unit = { ComposableSingletonsSearchBar3() }

    internal var lambda_4: @Composable () -> Unit = { ComposableSingletonsSearchBar4() }

    internal var lambda_5: @Composable () -> Unit = { ComposableSingletonsSearchBar5() }
}
