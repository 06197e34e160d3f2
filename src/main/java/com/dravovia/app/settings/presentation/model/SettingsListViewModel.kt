/*
 * Sealed base type shared by the settings list row models.
 */
package com.dravovia.app.settings.presentation.model

sealed class SettingsListViewModel
