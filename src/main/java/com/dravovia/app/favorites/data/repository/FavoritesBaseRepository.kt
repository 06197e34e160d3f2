/*
 * Declares the favorites operations that repositories share: adds and deletes as Completable,
 * favorite items and item ids as Observable streams, and loading further pages by page number,
 * language and currency.
 */
package com.dravovia.app.favorites.data.repository

import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.data.DataItemsPage
import com.dravovia.app.settings.domain.model.Currency
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface FavoritesBaseRepository {
    fun addFavorite(item: DataItem): Completable

    fun addFavorites(items: List<DataItem>): Completable

    fun deleteFavorite(item: DataItem): Completable

    fun favoriteItemsReversedStream(): Observable<DataItemsPage>

    fun loadMoreFavorites(page: Int, language: String, currency: Currency): Completable

    fun favoriteItemIdsStream(): Observable<Set<String>>
}
