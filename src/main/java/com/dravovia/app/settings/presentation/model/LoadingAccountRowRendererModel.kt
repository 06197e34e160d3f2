/*
 * Stateless row shown while login or favorites are loading.
 */
package com.dravovia.app.settings.presentation.model

object LoadingAccountRowRendererModel : SettingsListViewModel()
