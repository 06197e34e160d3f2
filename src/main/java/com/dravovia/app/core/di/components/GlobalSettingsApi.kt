/*
 * Exposes the settings and feature switch use cases; SettingsComponent also implements this
 * interface.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase

interface GlobalSettingsApi {
  val settingsUseCase: SettingsUseCase
  val featureSwitchUseCase: FeatureSwitchUseCase
}
