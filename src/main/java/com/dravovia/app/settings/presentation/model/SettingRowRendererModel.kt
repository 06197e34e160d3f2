/*
 * Generic titled row whose Tag marks which setting it represents.
 */
package com.dravovia.app.settings.presentation.model

data class SettingRowRendererModel(
    val tag: Tag,
    val title: String,
    val subtitle: String? = null
) : SettingsListViewModel(){
    interface Tag
}
