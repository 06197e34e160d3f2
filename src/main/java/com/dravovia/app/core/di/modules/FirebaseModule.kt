/*
 * Supplies the default Firebase singletons: Remote Config with feature-switch defaults applied,
 * and the messaging instance wrapped as a PushTokenProvider.
 */
package com.dravovia.app.core.di.modules

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.push.data.FirebasePushTokenProvider
import com.dravovia.app.push.data.PushTokenProvider

import dagger.Module
import dagger.Provides

@Module
class FirebaseModule {

    @Provides
    @GlobalScope
    fun providesFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .build()
        // Both setters start asynchronous tasks that are not awaited, so the instance is returned
        // before the settings and DEFAULT_VALUES take effect; the empty settings builder keeps
        // Firebase's defaults.
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(settings)
            setDefaultsAsync(FeatureSwitchUseCase.DEFAULT_VALUES)
        }
    }

    @Provides
    @GlobalScope
    fun providesFirebaseTokenDataSource(): PushTokenProvider =
        FirebaseMessaging.getInstance()
            .run(::FirebasePushTokenProvider)

}
