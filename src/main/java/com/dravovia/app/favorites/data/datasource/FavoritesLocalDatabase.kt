/*
 * Declares the storage contract for favorite items as app-level DataItem values exposed through
 * RxJava types, with Id as the alias for item ids. Writes that take favoriteIds expect a map from
 * item id to favorite id.
 */
package com.dravovia.app.favorites.data.datasource

import com.dravovia.app.common.data.model.data.DataItem
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

typealias Id = String

interface FavoritesLocalDatabase {
    fun updatePricesOfItems(items: List<DataItem>, favoriteIds: Map<Id, Long>): Completable

    fun replaceWith(items: List<DataItem>, favoriteIds: Map<Id, Long>): Completable

    fun retrieveFavoriteItems(): Single<List<DataItem>>

    fun retrieveFavoriteItemsReversed(): Single<List<DataItem>>

    fun retrieveItemIdsWithPricesUpdatedBefore(date: Long): Single<List<Id>>

    fun favoritesListReversedStream(): Observable<List<DataItem>>

    /**
     * Ids arrive as a Set, so this stream carries no order or duplicates, unlike the list queries.
     */
    fun favoriteItemIdsStream(): Observable<Set<Id>>

    fun addFavorite(dataItem: DataItem, favoriteId: Long?): Completable

    fun addFavorites(dataItems: List<DataItem>, favoriteIds: Map<Id, Long>): Completable

    fun deleteFavorite(item: DataItem): Completable

    fun clearPriceUpdateTimeForIds(ids: List<Id>): Completable
}
