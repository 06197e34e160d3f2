/*
 * Fills the available space with the theme background and centres a circular progress indicator in
 * it.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravovia.app.core.presentation.theme.DravoviaTheme

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // background.
    Box(
        modifier = modifier
            .background(color = DravoviaTheme.colors.background)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}


@Preview
@Composable
fun LoadingViewPreview() {
    // The preview renders the screen inside DravoviaTheme.
    DravoviaTheme {
        LoadingScreen()
    }
}
