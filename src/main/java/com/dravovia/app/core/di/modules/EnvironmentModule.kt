/*
 * Builds the environment-selection chain. A LocalDataSource of Environment backed by shared
 * preferences feeds EnvironmentUseCase, together with Context and a LocalDataSourceClearer. The
 * Environment binding is whatever that use case's getSelectedEnvironment returns. Consumers that
 * inject Environment therefore receive the use case's answer rather than reading storage
 * themselves.
 */
package com.dravovia.app.core.di.modules

import android.content.Context

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.login.data.datasource.LocalDataSourceClearer
import com.dravovia.app.settings.domain.usecase.Environment
import com.dravovia.app.settings.domain.usecase.EnvironmentUseCase
import com.dravovia.app.storage.JsonLocalDataSource
import com.dravovia.app.storage.LocalDataSource

import dagger.Module
import dagger.Provides

@Module
class EnvironmentModule {

    @Provides
    @GlobalScope
    fun getEnvironment(environmentUseCase: EnvironmentUseCase): Environment =
        environmentUseCase.getSelectedEnvironment()

    @Provides
    @GlobalScope
    fun providesEnvironmentUseCase(
        context: Context,
        environmentLocalDataSource: LocalDataSource<Environment>,
        localDataSourceClearer: LocalDataSourceClearer
    ): EnvironmentUseCase =
        EnvironmentUseCase(context, environmentLocalDataSource, localDataSourceClearer)

    /**
     * The selection is stored under the ENVIRONMENT_SELECTED_KEY preference key, and renaming that
     * key leaves any previously saved selection unread.
     */
    @Provides
    @GlobalScope
    fun providesEnvironmentLocalDataSource(sharedPreferencesDataSource: SharedPreferencesDataSource): LocalDataSource<Environment> =
        JsonLocalDataSource(Environment::class.java, sharedPreferencesDataSource, "ENVIRONMENT_SELECTED_KEY")

}
