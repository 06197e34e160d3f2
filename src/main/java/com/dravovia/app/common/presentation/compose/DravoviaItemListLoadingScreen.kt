/*
 * Shows a vertically scrollable column of five placeholder item rows while real items load. Each
 * row is built from a stub item flagged as loading. Two previews wrap the screen in the app theme
 * at phone and tablet sizes.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.dravovia.app.core.presentation.theme.DravoviaTheme

@Composable
fun DravoviaItemListLoadingScreen(
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(
        modifier = modifier.verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Placeholder rows shown while the real items are loading
        repeat(5) {
            // Arguments are positional, and the three trailing lambdas are empty, so invoking them
            // does nothing.
            DravoviaItemRow(aDravoviaItem(isLoading = true), Modifier, {}, { _, _ -> }, { _, _ -> })
        }
    }
}

@Preview
@Composable
fun DravoviaItemListLoadingScreenPreview() {
    DravoviaTheme {
        DravoviaItemListLoadingScreen()
    }
}

@Preview(device = Devices.TABLET)
@Composable
fun DravoviaItemListLoadingBigScreenPreview() {
    DravoviaTheme {
        DravoviaItemListLoadingScreen()
    }
}
