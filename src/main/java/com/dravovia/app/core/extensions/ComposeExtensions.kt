/*
 * Compose helpers that detect preview rendering through LocalInspectionMode and apply a modifier
 * chain only when a condition holds.
 */
package com.dravovia.app.core.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
fun isPreview(): Boolean = LocalInspectionMode.current

@Stable
fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier
): Modifier {
    // When the condition is false, the receiver is returned unchanged.
    return if (condition) this.then(Modifier.modifier()) else this
}
