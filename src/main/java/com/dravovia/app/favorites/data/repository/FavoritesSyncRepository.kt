/*
 * Keeps the signed-in user's favorites in step with the server and records when each sync last
 * succeeded. A full sync uploads every locally stored favorite, refreshes the favorite IDs, and
 * then overwrites the local list with the first server page. Two timestamp stores mark success:
 * one for the page refresh and one for the ID refresh. The two `are...Synced` checks compare those
 * stored times with the current time, using a window of `TIME_FAVORITES_CACHE_HOURS`.
 */
package com.dravovia.app.favorites.data.repository

import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.core.Constants
import com.dravovia.app.core.utils.DateUtils
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.login.domain.usecase.LoginTrackingUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase
import com.dravovia.app.storage.LocalDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class FavoritesSyncRepository(
    private val favoritesAuthRepositoryManager: FavoritesAuthRepositoryManager,
    private val syncFavoritesTimestampLocalDataSource: LocalDataSource<Long>,
    private val syncFavoriteIdsTimestampLocalDataSource: LocalDataSource<Long>,
    private val timeProvider: TimeProvider,
    private val dateUtils: DateUtils,
    private val loginTrackingUseCase: LoginTrackingUseCase,
    private val settingsUseCase: SettingsUseCase
) {

    /**
     * The steps run in this order: upload, then ID refresh, then page replace. Upload failures are
     * swallowed in `addFavoritesRemotely`, so only a failure in the ID or page step is logged here
     * and passed on to the subscriber.
     */
    fun syncLocalFavoritesWithServer(): Completable =
        retrieveAllLocalFavoriteItems()
            .flatMapCompletable(::addFavoritesRemotely)
            .andThen(syncFavoriteIds())
            .andThen(replaceLocalFavoritesWithFirstFavoritesPage())
            .doOnError { HLog.logException(it, "Error on favorites sync.") }

    fun replaceLocalFavoritesWithFirstFavoritesPage(): Completable {
        // The settings are read inside `fromCallable`, so each subscription uses the currency and
        // country that are current at that moment.
        return Single.fromCallable {
            settingsUseCase.run {
                selectedCurrency to searchCountryCode.languageCode
            }
        }
            .flatMapCompletable {
                val currency = it.first
                val language = it.second
                // Only page 1 is fetched, using the selected currency's code and the language of
                // the search country.
                favoritesAuthRepositoryManager.getFavoritesAndSave(1, currency.code, language)
            }
            .doOnComplete {
                // The timestamp is written only on success, so after a failed fetch
                // `areFavoritesSynced` still measures from the previous save.
                syncFavoritesTimestampLocalDataSource.save(timeProvider.time)
            }
    }


    /**
     * With no stored timestamp this returns false. Otherwise it is true only while
     * diffIsLessThan(TIME_FAVORITES_CACHE_HOURS, ...) holds between the last save and now.
     */
    fun areFavoritesSynced() =
        Single.fromCallable {
            val now = timeProvider.time
            syncFavoritesTimestampLocalDataSource.get()?.let { syncTimestamp ->
                dateUtils.diffIsLessThan(Constants.TIME_FAVORITES_CACHE_HOURS, syncTimestamp, now)
            } ?: false
        }

    /**
     * This is the same check as `areFavoritesSynced`, but it uses the ID timestamp store and the
     * same cache-hours constant. A missing timestamp yields false.
     */
    fun areFavoriteIdsSynced() =
        Single.fromCallable {
            val now = timeProvider.time
            syncFavoriteIdsTimestampLocalDataSource.get()?.let { syncTimestamp ->
                dateUtils.diffIsLessThan(Constants.TIME_FAVORITES_CACHE_HOURS, syncTimestamp, now)
            } ?: false
        }

    private fun addFavoritesRemotely(items: List<DataItem>): Completable {
        return if (items.isEmpty()) {
            Completable.complete()
        } else {
            // Items are sent in the reverse of the order returned by `retrieveAllLocalFavorites`.
            favoritesAuthRepositoryManager
                .addFavorites(items.reversed())
                .doOnError(loginTrackingUseCase::trackErrorWhenAddingFavoritesRemotelyDuringSync)
                .onErrorComplete()
        }
    }

    private fun retrieveAllLocalFavoriteItems() =
        favoritesAuthRepositoryManager
            .retrieveAllLocalFavorites()

    fun syncFavoriteIds() =
        favoritesAuthRepositoryManager.updateAllFavoriteIds()
            .doOnComplete {
                // This is written only after `updateAllFavoriteIds` completes.
                syncFavoriteIdsTimestampLocalDataSource.save(timeProvider.time)
            }
}
