/*
 * Keeps composable lambdas for the retry row as reusable values.
 */
package com.dravovia.app.favorites.presentation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dravovia.app.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsRetryConnectionErrorListItem {
    /**
     * RowScope receiver means it can only be invoked inside row content, such as a button body.
     */
    internal var retryButtonLabel: @Composable() RowScope.() -> Unit =
        @Composable { Text(stringResource(id = R.string.retry)) }

    /**
     * Passes a no-op retry callback, so clicks have no effect.
     */
    internal var retryConnectionErrorListItemSample: @Composable() () -> Unit =
        @Composable { RetryConnectionErrorListItem(onRetryClicked = {}) }
}
