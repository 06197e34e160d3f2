/*
 * Adapts a Room DAO to the favorites local-database contract. It maps stored rows to domain items
 * on reads and converts domain items, plus their server favorite ids, into rows on writes. The DAO
 * is fetched once from the injected database provider, and every method delegates to it. Writes
 * are deferred until subscription.
 */
package com.dravovia.app.favorites.data.datasource

import com.dravovia.app.common.data.model.data.DataItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class FavoritesLocalRoomDatabase(
    favoritesRoomDaoProvider: FavoritesRoomDaoProvider
) : FavoritesLocalDatabase {

    /**
     * Resolved once at construction, so every call shares this DAO instance.
     */
    private val dao = favoritesRoomDaoProvider.favoritesDao()

    override fun favoritesListReversedStream(): Observable<List<DataItem>> =
        dao.favoritesListReversedStream().map { items -> items.toData() }

    override fun favoriteItemIdsStream(): Observable<Set<String>> =
        dao.favoriteItemIdsStream().map { it.toSet() }

    /**
     * Completable.fromCallable runs the DAO write only when subscribed, on whichever scheduler the
     * subscriber chooses, and turns a thrown exception into onError. favoriteId may be null and is
     * passed through unchanged to the row conversion.
     */
    override fun addFavorite(dataItem: DataItem, favoriteId: Long?): Completable =
        Completable.fromCallable {
            dao.addFavorite(dataItem.toDatabase(favoriteId))
        }

    override fun addFavorites(
        dataItems: List<DataItem>,
        favoriteIds: Map<Id, Long>
    ): Completable =
        Completable.fromCallable {
            dao.addAllFavorites(dataItems.toDataBase(favoriteIds))
        }

    override fun retrieveFavoriteItemsReversed(): Single<List<DataItem>> =
        dao.retrieveFavoriteItemsReversed()
            .map { it.toData() }

    override fun retrieveFavoriteItems(): Single<List<DataItem>> =
        dao.retrieveFavoriteItems()
            .map { it.toData() }

    /**
     * Returned as is because the DAO already produces a Single.
     */
    override fun retrieveItemIdsWithPricesUpdatedBefore(date: Long): Single<List<String>> =
        dao.retrieveItemIdsWithPricesUpdatedBefore(date)

    /**
     * Only the item's id reaches the DAO, and the DAO's own Completable is returned without the
     * fromCallable wrapper.
     */
    override fun deleteFavorite(item: DataItem): Completable =
        dao.deleteFavorite(item.id)

    override fun updatePricesOfItems(
        items: List<DataItem>,
        favoriteIds: Map<Id, Long>
    ): Completable =
        Completable.fromCallable {
            dao.updatePricesOfItems(items.toDataBase(favoriteIds))
        }

    /**
     * The whole conversion and DAO call happen inside the callable, so nothing runs until
     * subscription.
     */
    override fun replaceWith(
        items: List<DataItem>,
        favoriteIds: Map<Id, Long>
    ): Completable = Completable.fromCallable {
        dao.replaceWith(items.toDataBase(favoriteIds))
    }

    override fun clearPriceUpdateTimeForIds(ids: List<String>): Completable =
        Completable.fromCallable {
            dao.clearPriceUpdateTimeForIds(ids)
        }

}
