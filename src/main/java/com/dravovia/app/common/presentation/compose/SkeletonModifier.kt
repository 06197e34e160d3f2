/*
 * Adds a skeleton loading overlay to any element, using a rounded placeholder with a fade
 * highlight and colours taken from the theme.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * composed builds the modifier inside composition, where DravoviaTheme.colors is read each time
 * the modifier is applied. With visible false, the placeholder draws nothing and the content shows
 * normally.
 */
fun Modifier.skeleton(
    visible: Boolean
): Modifier = composed {
    placeholder(
        visible = visible,
        color = DravoviaTheme.colors.skeletonLoadingBase,
        shape = RoundedCornerShape(4.dp),
        highlight = PlaceholderHighlight.fade(
            highlightColor = DravoviaTheme.colors.skeletonLoadingHighlight
        )
    )
}
