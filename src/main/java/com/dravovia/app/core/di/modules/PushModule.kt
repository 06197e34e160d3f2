/*
 * Wires PushTokenRepository from the token provider, a remote data source, the session use case
 * and a String LocalDataSource. That local source is held in the shared preferences wrapper under
 * its own key. The @PushTokenDataSource annotation marks both the provider of that
 * LocalDataSource<String> and the parameter that consumes it.
 */
package com.dravovia.app.core.di.modules

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.push.data.PushTokenProvider
import com.dravovia.app.push.data.PushTokenRemoteDataSource
import com.dravovia.app.push.data.PushTokenRepository
import com.dravovia.app.storage.LocalDataSource
import com.dravovia.app.storage.SimpleLocalDataSource

import dagger.Module
import dagger.Provides

@Module
class PushModule {
    @GlobalScope
    @Provides
    fun providesPushTokenRepository(
        pushTokenProvider: PushTokenProvider,
        @PushTokenDataSource pushTokenLocalDataSource: LocalDataSource<String>,
        pushTokenRemoteDataSource: PushTokenRemoteDataSource,
        sessionUseCase: SessionUseCase,
        reactiveTransformer: ReactiveTransformer
    ) = PushTokenRepository(
        pushTokenProvider,
        pushTokenLocalDataSource,
        pushTokenRemoteDataSource,
        sessionUseCase,
        reactiveTransformer
    )

    /**
     * Stores the push token as a plain String through SimpleLocalDataSource, in the same
     * preferences wrapper as the login stores.
     */
    @GlobalScope
    @PushTokenDataSource
    @Provides
    fun providesPushTokenLocalDataSource(
        sharedPreferencesDataSource: SharedPreferencesDataSource
    ): LocalDataSource<String> = SimpleLocalDataSource(
        String::class.java,
        sharedPreferencesDataSource,
        "FCM_TOKEN_KEY"
    )
}
