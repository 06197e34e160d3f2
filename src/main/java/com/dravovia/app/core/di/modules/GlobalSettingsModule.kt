/*
 * Builds a single SettingsUseCase from the settings local store, the locale use case and the
 * feature switch use case. The @GlobalScope annotation means one instance is shared across the
 * component.
 */
package com.dravovia.app.core.di.modules

import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.settings.data.SettingsLocalDataSource
import com.dravovia.app.settings.domain.usecase.LocaleUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase

import dagger.Module
import dagger.Provides

@Module
class GlobalSettingsModule {

    @GlobalScope
    @Provides
    fun providesSettingsUseCase(
        settingsLocalDataSource: SettingsLocalDataSource,
        localeUseCase: LocaleUseCase,
        featureSwitchUseCase: FeatureSwitchUseCase
    ) = SettingsUseCase(
        settingsLocalDataSource,
        localeUseCase,
        featureSwitchUseCase
    )
}
