/*
 * Wires the favorites feature. A Room database sits under FavoritesLocalDataSource, which feeds
 * both the anonymous repository and the auth repository manager. That manager in turn backs the
 * sync repository and the authenticated repository. FavoritesSyncRepositoryManager wraps the sync
 * repository and is handed to both the authenticated repository and FavoritesUseCase. The use case
 * also receives both repositories plus settings, session and login status.
 */
package com.dravovia.app.core.di.modules

import android.content.Context

import androidx.room.Room

import com.dravovia.app.common.data.datasource.ItemsByIdRemoteDataSource
import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.di.annotations.Auth
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.extensions.executeOperationsInCallingThread
import com.dravovia.app.core.utils.DateUtils
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.favorites.data.datasource.FavoriteIdsLocalDataSource
import com.dravovia.app.favorites.data.datasource.FavoritesLocalDataSource
import com.dravovia.app.favorites.data.datasource.FavoritesLocalDatabase
import com.dravovia.app.favorites.data.datasource.FavoritesLocalRoomDatabase
import com.dravovia.app.favorites.data.datasource.FavoritesRemoteDataSource
import com.dravovia.app.favorites.data.datasource.FavoritesRoomDaoProvider
import com.dravovia.app.favorites.data.datasource.MigrationFromSqLiteToRoom
import com.dravovia.app.favorites.data.repository.AuthFavoritesIdsRepository
import com.dravovia.app.favorites.data.repository.AuthNextPageCalculator
import com.dravovia.app.favorites.data.repository.FavoritesAnonymousRepository
import com.dravovia.app.favorites.data.repository.FavoritesAuthRepository
import com.dravovia.app.favorites.data.repository.FavoritesAuthRepositoryManager
import com.dravovia.app.favorites.data.repository.FavoritesRepository
import com.dravovia.app.favorites.data.repository.FavoritesSyncRepository
import com.dravovia.app.favorites.data.repository.FavoritesSyncRepositoryManager
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase
import com.dravovia.app.login.domain.usecase.LoginTrackingUseCase
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase
import com.dravovia.app.storage.SimpleLocalDataSource

import dagger.Module
import dagger.Provides

@Module
class GlobalFavoritesModule {

    @GlobalScope
    @Provides
    fun providesFavoritesUseCase(
        @Anonymous favoritesAnonymousRepository: FavoritesRepository,
        @Auth favoritesAuthRepository: FavoritesRepository,
        favoritesSyncRepositoryManager: FavoritesSyncRepositoryManager,
        settingsUseCase: SettingsUseCase,
        sessionUseCase: SessionUseCase,
        loginStatusUseCase: LoginStatusUseCase
    ): FavoritesUseCase =
        FavoritesUseCase(
            favoritesAnonymousRepository,
            favoritesAuthRepository,
            favoritesSyncRepositoryManager,
            settingsUseCase,
            loginStatusUseCase,
            sessionUseCase
        )

    /**
     * The database file is stared_products.db, and the registered migrations step one version at a
     * time from 2 up to 6. For example, an upgrade from 3 runs MIGRATION_3_to_4, then 4_to_5, then
     * 5_to_6. Any upgrade with no registered path, such as from version 1, makes
     * fallbackToDestructiveMigration drop and recreate the tables, losing stored favorites.
     */
    @Provides
    @GlobalScope
    fun providesFavoritesRoomDaoProvider(context: Context): FavoritesRoomDaoProvider =
        Room.databaseBuilder(
            context,
            FavoritesRoomDaoProvider::class.java,
            "stared_products.db"
        )
            .addMigrations(
                MigrationFromSqLiteToRoom.MIGRATION_2_to_3,
                MigrationFromSqLiteToRoom.MIGRATION_3_to_4,
                MigrationFromSqLiteToRoom.MIGRATION_4_to_5,
                MigrationFromSqLiteToRoom.MIGRATION_5_to_6
            )
            .fallbackToDestructiveMigration()
            .executeOperationsInCallingThread()
            .build()

    /**
     * Wraps the Room DAO provider behind the FavoritesLocalDatabase type, so the local data source
     * depends only on that type.
     */
    @Provides
    @GlobalScope
    fun providesFavoritesLocalDatabase(favoritesRoomDaoProvider: FavoritesRoomDaoProvider): FavoritesLocalDatabase =
        FavoritesLocalRoomDatabase(favoritesRoomDaoProvider)

    /**
     * This one local data source is the input to both the anonymous repository and the auth
     * repository manager, with TimeProvider as its clock.
     */
    @Provides
    @GlobalScope
    fun providesFavoritesLocalDataSource(
        favoritesLocalDatabase: FavoritesLocalDatabase,
        timeProvider: TimeProvider
    ) = FavoritesLocalDataSource(favoritesLocalDatabase, timeProvider)

    /**
     * The two timestamp stores share one preferences source and differ only by key. Because they
     * are positional arguments, swapping them would swap what FAV_SYNC_TIMESTAMP_KEY and
     * FAV_IDS_SYNC_TIMESTAMP_KEY hold.
     */
    @Provides
    @GlobalScope
    fun providesFavoritesSyncRepository(
        favoritesAuthRepositoryManager: FavoritesAuthRepositoryManager,
        sharedPreferencesDataSource: SharedPreferencesDataSource,
        timeProvider: TimeProvider,
        dateUtils: DateUtils,
        loginTrackingUseCase: LoginTrackingUseCase,
        settingsUseCase: SettingsUseCase
    ) = run {
        FavoritesSyncRepository(
            favoritesAuthRepositoryManager,
            SimpleLocalDataSource(
                Long::class.java,
                sharedPreferencesDataSource,
                "FAV_SYNC_TIMESTAMP_KEY"
            ),
            SimpleLocalDataSource(
                Long::class.java,
                sharedPreferencesDataSource,
                "FAV_IDS_SYNC_TIMESTAMP_KEY"
            ),
            timeProvider,
            dateUtils,
            loginTrackingUseCase,
            settingsUseCase
        )
    }

    /**
     * Anonymous favorites combine the shared local data source with ItemsByIdRemoteDataSource as
     * the remote side.
     */
    @Provides
    @GlobalScope
    @Anonymous
    fun providesFavoritesAnonymousRepository(
        favoritesLocalDataSource: FavoritesLocalDataSource,
        itemsByIdRemoteDataSource: ItemsByIdRemoteDataSource,
        timeProvider: TimeProvider
    ): FavoritesRepository =
        FavoritesAnonymousRepository(
            favoritesLocalDataSource,
            itemsByIdRemoteDataSource,
            timeProvider
        )

    /**
     * Receives the same auth manager that the sync repository holds, together with the sync
     * manager that wraps that repository.
     */
    @Provides
    @GlobalScope
    @Auth
    fun providesFavoritesAuthRepository(
        favoritesAuthRepositoryManager: FavoritesAuthRepositoryManager,
        favoritesSyncRepositoryManager: FavoritesSyncRepositoryManager
    ): FavoritesRepository =
        FavoritesAuthRepository(
            favoritesAuthRepositoryManager,
            favoritesSyncRepositoryManager
        )

    /**
     * AuthNextPageCalculator is created inline rather than injected, so it cannot be replaced
     * through the graph.
     */
    @Provides
    @GlobalScope
    fun providesFavoritesAuthRepositoryManager(
        favoritesLocalDataSource: FavoritesLocalDataSource,
        favoritesRemoteDataSource: FavoritesRemoteDataSource,
        authFavoritesIdsRepository: AuthFavoritesIdsRepository,
        timeProvider: TimeProvider
    ) = FavoritesAuthRepositoryManager(
        favoritesLocalDataSource,
        favoritesRemoteDataSource,
        authFavoritesIdsRepository,
        timeProvider,
        AuthNextPageCalculator()
    )

    /**
     * Wraps the sync repository, and this manager is injected into both FavoritesUseCase and the
     * authenticated repository.
     */
    @Provides
    @GlobalScope
    fun providesFavoritesSyncRepositoryManager(favoritesSyncRepository: FavoritesSyncRepository) =
        FavoritesSyncRepositoryManager(favoritesSyncRepository)

    /**
     * Has no scope, so each request builds a new AuthFavoritesIdsRepository; in this module, only
     * the auth manager requests it.
     */
    @Provides
    fun providesAuthFavoritesIdsRepository(
        favoritesRemoteDataSource: FavoritesRemoteDataSource,
        favoriteIdsLocalDataSource: FavoriteIdsLocalDataSource
    ) =
        AuthFavoritesIdsRepository(favoritesRemoteDataSource, favoriteIdsLocalDataSource)

}
