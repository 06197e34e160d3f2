/*
 * Test tag strings EmptyStateScreen sets on its image, text and button.
 */
package com.dravovia.app.common.presentation.compose

object EmptyScreenTestTags {
    const val emptyStateImage = "EmptyStateImage"
    const val emptyStateText = "EmptyStateText"
    const val emtpyStateButton = "EmptyStateButton"
}
