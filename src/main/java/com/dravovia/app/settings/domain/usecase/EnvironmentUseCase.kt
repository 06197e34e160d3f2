package com.dravovia.app.settings.domain.usecase

import android.content.Context
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.login.data.datasource.LocalDataSourceClearer
import com.dravovia.app.settings.presentation.model.EnvironmentViewModel
import com.dravovia.app.storage.LocalDataSource
import io.reactivex.rxjava3.core.Completable

class EnvironmentUseCase(
    private val appContext: Context,
    private val selectedEnvironmentLocalDataSource: LocalDataSource<Environment>,
    private val localDataSourceClearer: LocalDataSourceClearer
) {

    companion object {
        /**
         * This list sets the display order. Only these entries are ever offered for selection.
         */
        val DEFAULT_ENVIRONMENTS = listOf(
            Environment.LIVE,
            Environment.STAGING
        )
    }

    /**
     * Nothing runs until subscription. The steps run in order: save, clear user data, restart, so
     * the restarted app reads the new environment. appContext must be a MainApplication, or the
     * cast throws.
     */
    fun changeEnvironment(environment: EnvironmentViewModel): Completable =
        Completable.fromAction {
            selectedEnvironmentLocalDataSource.save(
                // Save new preference
                environment.toDomain()
            )

            // Clear all user data
            localDataSourceClearer.clearAllUserData()

            // Restart the app to apply new settings
            (appContext as MainApplication).restartAppWithNewConfiguration()
        }

    fun getAvailableEnvironments(): List<EnvironmentViewModel> {
        val selectedEnvironment = getSelectedEnvironment()
        // If the stored environment's address matches neither default, none is marked selected.
        return DEFAULT_ENVIRONMENTS.map {
            // An environment counts as selected when its GraphQL address matches the selected one
            it.toViewModel(it.graphQlAddress == selectedEnvironment.graphQlAddress)
        }
    }

    fun getSelectedEnvironment(): Environment {
        // Falls back to LIVE when no environment has been stored
        return selectedEnvironmentLocalDataSource.get() ?: Environment.LIVE
    }
}
