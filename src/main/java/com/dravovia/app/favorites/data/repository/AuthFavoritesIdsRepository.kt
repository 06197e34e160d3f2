/*
 * Holds an authorized user's map of product id to favorite id in memory and mirrors it to local
 * storage. Adding, deleting and a remote refresh all go through onNewMap, which saves the map
 * before emitting it, so subscribers only ever see a map that has already been saved.
 */
package com.dravovia.app.favorites.data.repository

import com.dravovia.app.favorites.data.datasource.FavoriteIdsLocalDataSource
import com.dravovia.app.favorites.data.datasource.FavoritesRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class AuthFavoritesIdsRepository(
    private val favoritesRemoteDataSource: FavoritesRemoteDataSource,
    private val favoriteIdsLocalDataSource: FavoriteIdsLocalDataSource,
) {
    // Seeded with the locally saved ids on first access.
    private val allIdsSubject: BehaviorSubject<Map<String, Long>> by lazy {
        // The subject is created on first use; a null from local storage starts it with an empty
        // map.
        BehaviorSubject.createDefault(favoriteIdsLocalDataSource.get() ?: mapOf())
    }

    fun getFavoriteIdsStream(): Observable<Map<String, Long>> = allIdsSubject.distinctUntilChanged()

    /**
     * Adding a product that is already present replaces its favorite id, for example {"a" to 1}
     * plus ("a" to 5) gives {"a" to 5}.
     */
    fun addFavorite(productId: String, favoriteId: Long): Completable =
        Completable.fromCallable {
            allIdsSubject.value?.let { oldIdsMap ->
                onNewMap(oldIdsMap + (productId to favoriteId))
            }
        }

    fun deleteFavorite(productId: String): Completable =
        Completable.fromCallable {
            // Deleting an absent product still saves the map, but the stream does not emit again
            // because the map is unchanged.
            allIdsSubject.value?.let { oldIdsMap ->
                onNewMap(oldIdsMap - productId)
            }
        }

    /**
     * The remote map replaces the local one without merging; on error nothing is saved or emitted.
     */
    fun updateIdsWithRemote(): Completable =
        favoritesRemoteDataSource.getAllFavoritesIds()
            .doOnSuccess { onNewMap(it) }
            .ignoreElement()

    private fun onNewMap(newMap: Map<String, Long>) {
        favoriteIdsLocalDataSource.save(newMap)
        allIdsSubject.onNext(newMap)
    }
}
