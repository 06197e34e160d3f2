/*
 * Gives callers a front for FavoritesLocalDatabase, and most calls pass straight through. It adds
 * two things: items in a price update are stamped with the current time from timeProvider before
 * they are written, and clear empties the store synchronously.
 */
package com.dravovia.app.favorites.data.datasource

import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.core.utils.TimeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class FavoritesLocalDataSource(
    private val favoritesLocalDatabase: FavoritesLocalDatabase,
    private val timeProvider: TimeProvider,
) {
    fun addFavorite(item: DataItem, favoriteId: Long?): Completable = favoritesLocalDatabase.addFavorite(item, favoriteId)

    fun addFavorites(items: List<DataItem>, favoriteIds: Map<Id, Long>): Completable = favoritesLocalDatabase.addFavorites(items, favoriteIds)

    fun deleteFavorite(item: DataItem): Completable = favoritesLocalDatabase.deleteFavorite(item)

    fun retrieveAllFavoriteItems(): Single<List<DataItem>> = favoritesLocalDatabase.retrieveFavoriteItems()

    fun retrieveAllFavoriteItemsReversed(): Single<List<DataItem>> = favoritesLocalDatabase.retrieveFavoriteItemsReversed()

    fun favoriteItemsReversedStream(): Observable<List<DataItem>> = favoritesLocalDatabase.favoritesListReversedStream()

    fun retrieveItemIdsWithPricesUpdatedBefore(time: Long): Single<List<Id>> =
        favoritesLocalDatabase.retrieveItemIdsWithPricesUpdatedBefore(time)

    fun updatePricesOfItems(items: List<DataItem>, favoriteIds: Map<Id, Long>): Completable =
        favoritesLocalDatabase.updatePricesOfItems(items.map { it.copy(pricesUpdatedAt = timeProvider.time) }, favoriteIds)

    fun replaceAllWith(items: List<DataItem>, favoriteIds: Map<Id, Long>): Completable = favoritesLocalDatabase.replaceWith(items, favoriteIds)

    fun favoriteItemIdsStream(): Observable<Set<Id>> = favoritesLocalDatabase.favoriteItemIdsStream()

    fun clear() {
        // blockingAwait subscribes, blocks the calling thread until the empty replace finishes,
        // and rethrows any error it hits.
        replaceAllWith(listOf(), mapOf()).blockingAwait()
    }

    fun clearPriceUpdateTimeForIds(ids: List<String>): Completable = favoritesLocalDatabase.clearPriceUpdateTimeForIds(ids)
}
