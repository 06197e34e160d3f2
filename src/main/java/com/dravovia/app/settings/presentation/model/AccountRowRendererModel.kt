/*
 * Account row data for a signed-in user: title, optional subtitle and image URL.
 */
package com.dravovia.app.settings.presentation.model

data class AccountRowRendererModel(
    val title: String,
    val subtitle: String? = null,
    val imageUrl: String?
) : SettingsListViewModel() {
    companion object {
        /**
         * Fixed placeholder row with no image.
         */
        val SKELETON =
            AccountRowRendererModel(title = "Lorem ipsum name", subtitle = "loremIpsumEmail@gmail.com", imageUrl = null)
    }
}
