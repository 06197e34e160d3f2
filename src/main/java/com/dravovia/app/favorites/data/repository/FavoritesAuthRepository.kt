/*
 * Implements the favorites contract for an authorized user purely by delegation. Freshness checks
 * and refreshes go to the sync manager, while adding, deleting, the streams and paging go to the
 * auth manager. It adds no state or logic of its own, so its behavior is entirely that of those
 * two managers.
 */
package com.dravovia.app.favorites.data.repository

import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.data.DataItemsPage
import com.dravovia.app.settings.domain.model.Currency
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class FavoritesAuthRepository(
    private val favoritesAuthRepositoryManager: FavoritesAuthRepositoryManager,
    private val favoritesSyncRepositoryManager: FavoritesSyncRepositoryManager,
) : FavoritesRepository,
    FavoritesBaseRepository {

    /**
     * Here "updated" means synced, as reported by the sync manager.
     */
    override fun areFavoritesUpdated(): Single<Boolean> =
        favoritesSyncRepositoryManager.areFavoritesSynced()

    override fun areFavoriteIdsUpdated(): Single<Boolean> =
        favoritesSyncRepositoryManager.areFavoriteIdsSynced()

    /**
     * Replaces the local favorites with the first remote page rather than refreshing prices in
     * place.
     */
    override fun updateFavorites(language: String, currency: Currency): Completable =
        favoritesSyncRepositoryManager.replaceLocalFavoritesWithFirstFavoritesPage()

    /**
     * Refreshes every favorite id through the sync manager, unlike the anonymous repository, which
     * completes at once.
     */
    override fun updateFavoriteIds(): Completable =
        favoritesSyncRepositoryManager.updateAllFavoriteIds()

    override fun addFavorite(item: DataItem): Completable =
        favoritesAuthRepositoryManager.addFavorite(item)

    override fun addFavorites(items: List<DataItem>): Completable =
        favoritesAuthRepositoryManager.addFavorites(items)

    override fun deleteFavorite(item: DataItem): Completable =
        favoritesAuthRepositoryManager.deleteFavorite(item)

    override fun favoriteItemIdsStream(): Observable<Set<String>> =
        favoritesAuthRepositoryManager.favoriteItemIdsStream()

    override fun favoriteItemsReversedStream(): Observable<DataItemsPage> =
        favoritesAuthRepositoryManager.favoriteItemsReversedStream()

    /**
     * The page number, language and currency are passed to the auth manager unchanged.
     */
    override fun loadMoreFavorites(page: Int, language: String, currency: Currency): Completable =
        favoritesAuthRepositoryManager.loadMoreFavorites(page, language, currency)
}
