package com.dravovia.app.search.presentation.view

import androidx.compose.runtime.Composable

/**
 * Lambdas one to six call the SearchScreen samples, each drawing SearchScreen from a fixed
 * SearchState and stub interaction objects.
 */
object ComposableSingletonsSearchScreen {
    internal var lambda_1: @Composable () -> Unit = { SearchScreenTopSearchTermsSample() }

    internal var lambda_2: @Composable () -> Unit = { SearchScreenCommunicationMessageSample() }

    internal var lambda_3: @Composable () -> Unit = { SearchScreenLoadingFirstPageSample() }

    internal var lambda_4: @Composable () -> Unit = { SearchScreenNoResultsSample() }

    internal var lambda_5: @Composable () -> Unit = { SearchScreenResultsSample() }

    internal var lambda_6: @Composable () -> Unit = { SearchScreenNoSearchSample() }
}
