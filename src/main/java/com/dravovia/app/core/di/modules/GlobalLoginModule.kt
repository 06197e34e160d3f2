/*
 * Builds the login and registration graph. Two local data sources keep the User and the
 * DravoviaAccessToken in the shared preferences wrapper. LoginRepository combines them with the
 * remote login source, the push token repository and the lazily read locale. DravoviaLoginUseCase
 * sits on top of that repository with session, status, tracking and favorites-sync collaborators.
 * Every provider is @GlobalScope, so each object is built once per component and the same instance
 * reaches every consumer. RegisterUseCase takes a separate path through its own remote source and
 * the locale.
 */
package com.dravovia.app.core.di.modules

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.favorites.data.repository.FavoritesSyncRepositoryManager
import com.dravovia.app.login.data.datasource.DravoviaLoginRemoteDataSource
import com.dravovia.app.login.data.datasource.DravoviaRegisterRemoteDataSource
import com.dravovia.app.login.data.datasource.LocalDataSourceClearer
import com.dravovia.app.login.data.model.DravoviaAccessToken
import com.dravovia.app.login.data.repository.ExternalLoginRepository
import com.dravovia.app.login.data.repository.LoginRepository
import com.dravovia.app.login.domain.model.User
import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase
import com.dravovia.app.login.domain.usecase.LoginTrackingUseCase
import com.dravovia.app.login.domain.usecase.RegisterUseCase
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.push.data.PushTokenRepository
import com.dravovia.app.storage.JsonLocalDataSource
import com.dravovia.app.storage.LocalDataSource

import dagger.Module
import dagger.Provides

import java.util.Locale

import kotlin.Lazy

@Module
class GlobalLoginModule {

    /**
     * Receives the scoped LoginRepository from providesLoginRepository, so login runs against the
     * same user and token stores as every other consumer of that repository.
     */
    @GlobalScope
    @Provides
    fun providesDravoviaLoginUseCase(
        externalLoginRepository: ExternalLoginRepository,
        loginRepository: LoginRepository,
        loginStatusUseCase: LoginStatusUseCase,
        localDataSourceClearer: LocalDataSourceClearer,
        sessionUseCase: SessionUseCase,
        favoritesSyncRepositoryManager: FavoritesSyncRepositoryManager,
        loginTrackingUseCase: LoginTrackingUseCase,
        reactiveTransformer: ReactiveTransformer
    ) = DravoviaLoginUseCase(
        externalLoginRepository,
        loginRepository,
        loginStatusUseCase,
        localDataSourceClearer,
        sessionUseCase,
        favoritesSyncRepositoryManager,
        loginTrackingUseCase,
        reactiveTransformer
    )

    /**
     * The arguments are not passed in parameter order: the locale is taken third but handed to the
     * constructor last. The two LocalDataSource parameters need no qualifier because their type
     * arguments, User and DravoviaAccessToken, already tell them apart.
     */
    @GlobalScope
    @Provides
    fun providesLoginRepository(
        dravoviaLoginRemoteDataSource: DravoviaLoginRemoteDataSource,
        pushTokenRepository: PushTokenRepository,
        locale: Lazy<@JvmSuppressWildcards Locale>,
        userLocalDataSource: LocalDataSource<User>,
        oAuthTokenLocalDataSource: LocalDataSource<DravoviaAccessToken>
    ) = LoginRepository(
        dravoviaLoginRemoteDataSource,
        pushTokenRepository,
        userLocalDataSource,
        oAuthTokenLocalDataSource,
        locale
    )

    /**
     * Stores the User under its own key in the shared preferences wrapper. If the key changes,
     * values saved under the old key are no longer read.
     */
    @GlobalScope
    @Provides
    fun providesDravoviaUserLocalDataSource(
        sharedPreferencesDataSource: SharedPreferencesDataSource
    ): LocalDataSource<User> = JsonLocalDataSource(
        User::class.java,
        sharedPreferencesDataSource,
        "USER_KEY"
    )

    /**
     * Stores the access token in the same preferences wrapper as the User. Its key must stay
     * distinct from the user key, or the two entries overwrite each other.
     */
    @GlobalScope
    @Provides
    fun providesDravoviaTokenLocalDataSource(
        sharedPreferencesDataSource: SharedPreferencesDataSource
    ): LocalDataSource<DravoviaAccessToken> = JsonLocalDataSource(
        DravoviaAccessToken::class.java,
        sharedPreferencesDataSource,
        "ACCESS_TOKEN_KEY"
    )

    /**
     * Shares the same Lazy<Locale> instance as LoginRepository, so registration and login both use
     * the locale read on first access.
     */
    @GlobalScope
    @Provides
    fun providesRegisterUseCase(
        registerRemoteDataSource: DravoviaRegisterRemoteDataSource,
        locale: Lazy<@JvmSuppressWildcards Locale>
    ) = RegisterUseCase(registerRemoteDataSource, locale)
}
