/*
 * Supplies two top-bar buttons that each draw a fixed Material icon with an English description
 * and pass taps straight to the caller's lambda.
 */
package com.dravovia.app.core.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object TopBarIcon {
    @Composable
    fun UpIcon(
        modifier: Modifier = Modifier,
        onUpClicked: () -> Unit,
    ) {
        // The modifier goes on the IconButton, so sizing and padding act on the whole touch
        // target.
        IconButton(onClick = onUpClicked, modifier = modifier) {
            // The auto-mirrored arrow flips in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Go to the previous screen"
            )
        }
    }

    /**
     * The click lambda comes first here but last in UpIcon, so positional calls differ.
     */
    @Composable
    fun CloseIcon(
        onCloseClicked: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        IconButton(
            onClick = onCloseClicked,
            modifier = modifier
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close this screen"
            )
        }
    }
}
