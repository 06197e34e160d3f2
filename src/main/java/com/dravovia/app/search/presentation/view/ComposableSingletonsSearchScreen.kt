package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable

/**
 * Lambdas one to six call ComposableSingletonsSearchScreen1 to 6, each drawing SearchScreen from a
 * fixed SearchState and stub interaction objects.
 */
object ComposableSingletonsSearchScreen {
    internal var lambda_1: @Composable () -> Unit = { ComposableSingletonsSearchScreen1() }

    internal var lambda_2: @Composable () -> Unit = { ComposableSingletonsSearchScreen2() }

    internal var lambda_3: @Composable () -> Unit = { ComposableSingletonsSearchScreen3() }

    internal var lambda_4: @Composable () -> Unit = { ComposableSingletonsSearchScreen4() }

    internal var lambda_5: @Composable () -> Unit = { ComposableSingletonsSearchScreen5() }

    internal var lambda_6: @Composable () -> Unit = { ComposableSingletonsSearchScreen6() }
}
