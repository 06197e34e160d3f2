/*
 * Shows ProfileImage in the app theme for design-time previews, once in its normal state and once
 * with the loading skeleton on.
 */
package com.dravovia.app.user.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * Both previews pass null and differ only in showSkeleton.
 */
@Preview
@Composable
private fun ProfileImagePreview() {
    DravoviaTheme {
        ProfileImage(null, showSkeleton = false)
    }
}

@Preview
@Composable
private fun ProfileImageLoadingPreview() {
    DravoviaTheme {
        ProfileImage(null, showSkeleton = true)
    }
}
