/*
 * Supplies FavoritesBannersUseCase from the shared-preferences source and login status; with no
 * scope annotation, Dagger builds a fresh use case for every place that requests one.
 */
package com.dravovia.app.core.di.modules

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.favorites.domain.usecase.FavoritesBannersUseCase
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase

import dagger.Module
import dagger.Provides

@Module
class FavoritesModule {

    @Provides
    fun providesFavoritesBannerUseCase(
        sharedPreferencesDataSource: SharedPreferencesDataSource,
        loginStatusUseCase: LoginStatusUseCase
    ) =
        FavoritesBannersUseCase(sharedPreferencesDataSource, loginStatusUseCase)

}
