/*
 * Draws a full-width, centred error block for a list: a warning icon, the connection error message
 * and a retry button below it. The caller's onRetryClicked goes straight to the button, so the
 * item keeps no state of its own. Colours, typography and spacing come from DravoviaTheme and
 * Dimens, which is why the preview wraps it in the theme.
 */
package com.dravovia.app.favorites.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dravovia.app.R
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme

@Composable
internal fun RetryConnectionErrorListItem(
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit,
) {
    // The caller's modifier is applied first, then fillMaxWidth and padding are chained after it.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(Dimens.fourGridUnit),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip the icon and the message text
        // carries the meaning.
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(Dimens.fourAndHalfGridUnit),
            tint = DravoviaTheme.colors.textSecondary,
        )
        // Spacing between children comes from top padding on each one, because the arrangement
        // only stacks them from the top.
        Text(
            text = stringResource(R.string.connection_error_message),
            modifier = Modifier.padding(top = Dimens.threeGridUnit),
            style = DravoviaTheme.typography.bodySmall,
            color = DravoviaTheme.colors.textSecondary,
        )
        // The label content comes from
        // ComposableSingletonsRetryConnectionErrorListItem.retryButtonLabel rather than being
        // written inline.
        Button(
            onClick = onRetryClicked,
            modifier = Modifier.padding(top = Dimens.threeGridUnit),
            content = ComposableSingletonsRetryConnectionErrorListItem.retryButtonLabel,
        )
    }
}

/**
 * Wrapped in DravoviaTheme because the item reads colours and typography from it.
 */
@Composable
private fun RetryConnectionErrorListListItemPreview() {
    DravoviaTheme {
        // Renders the sample item that ComposableSingletonsRetryConnectionErrorListItem provides.
        ComposableSingletonsRetryConnectionErrorListItem.retryConnectionErrorListItemSample()
    }
}
