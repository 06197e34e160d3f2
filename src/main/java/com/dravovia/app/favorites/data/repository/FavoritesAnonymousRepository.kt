/*
 * Serves favorites from the local data source. A price counts as stale once pricesUpdatedAt falls
 * behind timeProvider.time minus CACHE_TIME_ANONYMOUS_UPDATE_PERIOD. The reversed stream hides
 * stale items and reports the next page to load. loadMoreFavorites and updateFavorites fetch
 * prices for at most ITEMS_PER_PAGE ids through the remote source and write them back locally.
 * Checks and updates of ids complete at once.
 */
package com.dravovia.app.favorites.data.repository

import com.dravovia.app.common.data.datasource.ItemsByIdRemoteDataSource
import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.data.DataItemsPage
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.favorites.data.datasource.FavoritesLocalDataSource
import com.dravovia.app.settings.domain.model.Currency
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Keeps favorites in the local data source only, without syncing them
 * with a remote account. Only item prices are fetched remotely.
 */
class FavoritesAnonymousRepository(
    private val favoritesLocalDataSource: FavoritesLocalDataSource,
    private val itemsByIdRemoteDataSource: ItemsByIdRemoteDataSource,
    private val timeProvider: TimeProvider,
) : FavoritesRepository {

    override fun addFavorite(item: DataItem): Completable =
        favoritesLocalDataSource.addFavorite(item, null)

    override fun addFavorites(items: List<DataItem>): Completable =
        favoritesLocalDataSource.addFavorites(items, emptyMap())

    override fun deleteFavorite(item: DataItem): Completable =
        favoritesLocalDataSource.deleteFavorite(item)

    override fun favoriteItemIdsStream(): Observable<Set<String>> =
        favoritesLocalDataSource.favoriteItemIdsStream()

    /**
     * An item counts as fresh only if pricesUpdatedAt is strictly after the cutoff, so an item
     * exactly at the cutoff is stale here.
     */
    override fun favoriteItemsReversedStream(): Observable<DataItemsPage> =
        favoritesLocalDataSource.favoriteItemsReversedStream()
            .map { dbList ->
                val nonStaleList = dbList.filter { it.pricesUpdatedAt > getACacheTimeAgo() }
                // For example, 25 cached items with 12 fresh give nextPage 12 / 10 + 1 = 2. If all
                // are fresh, nextPage is null.
                val allItemsCount = dbList.count()
                val nonStaleItemsCount = nonStaleList.count()

                // Next page to load, only while some cached items are still outdated.
                val nextPage: Int? =
                    if (nonStaleItemsCount < allItemsCount) nonStaleItemsCount / ITEMS_PER_PAGE + 1
                    else null

                /*
                 All cached items are outdated, so the whole list is returned
                 and the first page is left to be updated and loaded.
                 */
                when {
                    // An empty cache falls to the else branch and yields an empty page with a null
                    // nextPage.
                    nonStaleList.isEmpty() && dbList.isNotEmpty() -> DataItemsPage(dbList, null)
                    else -> DataItemsPage(nonStaleList, nextPage)
                }
            }

    /**
     * The cutoff is computed when this method is called. Only the first ten outdated ids are
     * refreshed, and an empty list completes without a remote call.
     */
    override fun loadMoreFavorites(page: Int, language: String, currency: Currency): Completable =
        favoritesLocalDataSource.retrieveItemIdsWithPricesUpdatedBefore(getACacheTimeAgo())
            .flatMapCompletable { outdatedItemsIds ->
                if (outdatedItemsIds.isEmpty()) Completable.complete()
                else updatePricesForFirstPageOfItems(outdatedItemsIds, language, currency)
            }

    /**
     * Only the first ITEMS_PER_PAGE cached favorites are checked, so stale items further down
     * still report true, as does an empty cache.
     */
    override fun areFavoritesUpdated(): Single<Boolean> =
        favoritesLocalDataSource.favoriteItemsReversedStream()
            .firstOrError()
            .map { cachedFavorites ->
                val firstFavoritesPage = cachedFavorites.asSequence().take(ITEMS_PER_PAGE)
                val isFavoritesOutdated = firstFavoritesPage.any { item ->
                    item.pricesUpdatedAt < getACacheTimeAgo()
                }

                !isFavoritesOutdated
            }

    /**
     * Clearing the later pages' update time runs only after the first-page price update succeeds.
     */
    override fun updateFavorites(language: String, currency: Currency): Completable =
        favoritesLocalDataSource.favoriteItemsReversedStream()
            .firstOrError()
            .flatMapCompletable { cachedFavorites ->
                val allFavoriteIds = cachedFavorites.map { it.id }
                // For example, 23 favorites split into 10 ids to refresh and 13 whose price update
                // time is cleared.
                val (firstPageIds, laterPagesIds) = allFavoriteIds.splitAt(ITEMS_PER_PAGE)

                updatePricesForFirstPageOfItems(firstPageIds, language, currency)
                    .andThen(
                        favoritesLocalDataSource.clearPriceUpdateTimeForIds(laterPagesIds)
                    )
            }

    /**
     * Ids are never fetched remotely here, so they are always reported as up to date.
     */
    override fun areFavoriteIdsUpdated(): Single<Boolean> = Single.just(true)

    override fun updateFavoriteIds(): Completable = Completable.complete()

    private fun updatePricesForFirstPageOfItems(
        idsToUpdate: List<String>,
        language: String,
        currency: Currency,
    ): Completable {
        // Caps the request at ITEMS_PER_PAGE even when the caller passes more ids.
        val firstPageIds = idsToUpdate.asSequence().take(ITEMS_PER_PAGE).toList()

        return itemsByIdRemoteDataSource.getItemsById(language, firstPageIds, currency.code, true)
            .flatMapCompletable { updatedItems ->
                favoritesLocalDataSource.updatePricesOfItems(updatedItems, mapOf())
            }
    }

    /**
     * Returns the cutoff: items priced before this value are outdated.
     */
    private fun getACacheTimeAgo() = timeProvider.time - CACHE_TIME_ANONYMOUS_UPDATE_PERIOD

    private companion object {
        const val ITEMS_PER_PAGE = 10
        /**
         * 60 × 60 × 1000 = 3,600,000.
         */
        const val CACHE_TIME_ANONYMOUS_UPDATE_PERIOD = 60L * 60L * 1000L
    }
}
