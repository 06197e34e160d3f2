/*
 * Keeps a signed-in user's favorites in step across a remote source, a local store and a map from
 * item id to remote favorite id. Adds call the remote source first and then store the returned
 * favorite id locally. Deletes look up that id, delete remotely, then delete locally. Each fetched
 * page sets the shared hasNextPage flag, which the reversed local stream reads when it builds its
 * pages.
 */
package com.dravovia.app.favorites.data.repository

import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.data.DataItemsPage
import com.dravovia.app.core.Constants
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.favorites.data.datasource.FavoritesLocalDataSource
import com.dravovia.app.favorites.data.datasource.FavoritesRemoteDataSource
import com.dravovia.app.settings.domain.model.Currency
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles

class FavoritesAuthRepositoryManager(
    private val favoritesLocalDataSource: FavoritesLocalDataSource,
    private val favoritesRemoteDataSource: FavoritesRemoteDataSource,
    private val authFavoritesIdsRepository: AuthFavoritesIdsRepository,
    private val timeProvider: TimeProvider,
    private val authNextPageCalculator: AuthNextPageCalculator,
) : FavoritesBaseRepository {

    /**
     * Set by getFavoritesAndSave and read by favoriteItemsReversedStream; while false, emitted
     * pages carry no next page.
     */
    private var hasNextPage = true

    override fun addFavorite(item: DataItem): Completable {
        // The local writes start only after the remote call yields the favorite id.
        // addFavoriteLocally swallows local errors, so only remote errors fail this Completable.
        return favoritesRemoteDataSource
            .addFavorite(item.id, item.title)
            .concatMapCompletable { favoriteId ->
                addFavoriteLocally(item = item, favoriteId = favoriteId)
            }
    }

    override fun addFavorites(items: List<DataItem>): Completable {
        return favoritesRemoteDataSource
            .addFavorites(items.map { FavoritesRemoteDataSource.AddFavoriteItemParams(it.id, it.title) })
            .toObservable()
            .flatMap { map -> Observable.fromIterable(map.toList()) }
            .concatMapCompletable { (itemId, favoriteId) ->
                val item = items.first { it.id == itemId }
                addFavoriteLocally(item = item, favoriteId = favoriteId)
            }
    }

    override fun deleteFavorite(item: DataItem): Completable {
        // Uses only the current snapshot of the id map. The remote delete must complete before the
        // local removal runs, so a remote failure leaves the local copy in place.
        return authFavoritesIdsRepository.getFavoriteIdsStream()
            .firstOrError()
            .flatMapCompletable { productIdToFavoriteIdMap ->
                if (productIdToFavoriteIdMap.containsKey(item.id)) {
                    val favoriteId = productIdToFavoriteIdMap[item.id]!!
                    favoritesRemoteDataSource.deleteFavoriteWithFavoriteId(favoriteId)
                        .andThen(deleteFavoriteLocally(item))
                } else {
                    // No known favorite id for this item: only remove it locally.
                    HLog.logException(IllegalStateException("Favorite id for item ${item.id} not found. Item removed locally."))
                    deleteFavoriteLocally(item)
                }
            }
    }

    override fun favoriteItemsReversedStream(): Observable<DataItemsPage> {
        return favoritesLocalDataSource
            .favoriteItemsReversedStream()
            .map { dbList ->
                val validList = dbList.filter { it.pricesUpdatedAt > getACacheTimeAgo() }
                val nextPage = if (hasNextPage) {
                    authNextPageCalculator.calculateAuthNextPage(
                        dbList.size,
                        validList.size,
                        Constants.ITEMS_PER_PAGE,
                    )
                } else {
                    null
                }
                // If every stored row is stale, all rows are shown with no next page instead of an
                // empty list. An empty store still yields an empty page with the computed next
                // page.
                if (validList.isEmpty() && dbList.isNotEmpty()) {
                    DataItemsPage(dbList, null)
                } else {
                    DataItemsPage(validList, nextPage)
                }
            }
    }

    override fun loadMoreFavorites(page: Int, language: String, currency: Currency): Completable {
        return getFavoritesAndSave(
            page = page,
            currency = currency.code,
            language = language,
        )
    }

    override fun favoriteItemIdsStream(): Observable<Set<String>> {
        return authFavoritesIdsRepository.getFavoriteIdsStream()
            .map { productIdToFavoriteIdMap -> productIdToFavoriteIdMap.map { it.key }.toSet() }
    }

    fun getFavoritesAndSave(page: Int, currency: String, language: String): Completable {
        val favoritesPageStream = favoritesRemoteDataSource.getFavoritesPage(page, currency, language)
        val favoriteIdsStream = authFavoritesIdsRepository.getFavoriteIdsStream().firstOrError()
        // Favorite ids are needed to store the items, so the page and the first id map are awaited
        // together.
        return Singles.zip(favoritesPageStream, favoriteIdsStream).flatMapCompletable { (favoritesPage, idsMap) ->
            hasNextPage = favoritesPage.items.isNotEmpty() && favoritesPage.nextPage != null
            // Page 1 replaces everything stored, while later pages are appended, and an empty
            // later page writes nothing.
            if (page == 1) {
                favoritesLocalDataSource.replaceAllWith(favoritesPage.items, idsMap)
            } else if (favoritesPage.items.isEmpty()) {
                Completable.complete()
            } else {
                favoritesLocalDataSource.addFavorites(favoritesPage.items, idsMap)
            }
        }
    }

    fun retrieveAllLocalFavorites(): Single<List<DataItem>> {
        return favoritesLocalDataSource.retrieveAllFavoriteItems()
    }

    fun updateAllFavoriteIds(): Completable {
        return authFavoritesIdsRepository.updateIdsWithRemote()
    }

    private fun deleteFavoriteLocally(item: DataItem): Completable {
        return favoritesLocalDataSource.deleteFavorite(item)
            .andThen(authFavoritesIdsRepository.deleteFavorite(item.id))
    }

    /**
     * Failures of either local write are logged and then completed.
     */
    private fun addFavoriteLocally(item: DataItem, favoriteId: Long): Completable {
        return favoritesLocalDataSource
            .addFavorite(item, favoriteId)
            .andThen(authFavoritesIdsRepository.addFavorite(item.id, favoriteId))
            .doOnError { HLog.logException(it, "Error adding favorite locally.") }
            .onErrorComplete()
    }

    /** Cached items must have been updated within the last hour. */
    private fun getACacheTimeAgo() = timeProvider.time - 3600000
}
