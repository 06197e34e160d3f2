/*
 * Shows a modal dialog that back presses and outside taps cannot close. It goes away only when the
 * caller stops composing it.
 */
package com.dravovia.app.core.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * A [Dialog] that ignores dismiss requests.
 */
@Composable
fun LoadingDialog() = Dialog(
    onDismissRequest = {},
) {
    // The 1dp size keeps the surface almost invisible while the dialog still blocks the screen
    // behind it.
    Surface(
        modifier = Modifier.size(1.dp),
    ) { }
}

@Composable
fun LoadingDialogPreview() {
    DravoviaTheme {
        LoadingDialog()
    }
}
