/*
 * Wraps the sync repository and publishes a true/false flag that is set while either
 * `syncLocalFavoritesWithServer` or `replaceLocalFavoritesWithFirstFavoritesPage` is running. Both
 * chains write to the same flag. The remaining methods pass straight through to the repository
 * without touching the flag.
 */
package com.dravovia.app.favorites.data.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class FavoritesSyncRepositoryManager(
    private val favoritesSyncRepository: FavoritesSyncRepository
) {

    /**
     * The flag starts as false. As a `BehaviorSubject`, it gives each new observer the latest
     * value immediately.
     */
    private val favoritesSyncInProgress = BehaviorSubject.createDefault(false)
    fun getIsFavoritesSyncInProgress(): Observable<Boolean> =
        favoritesSyncInProgress

    /**
     * Set on subscribe and cleared when the chain completes, errors or is disposed.
     */
    fun replaceLocalFavoritesWithFirstFavoritesPage(): Completable =
        favoritesSyncRepository
            .replaceLocalFavoritesWithFirstFavoritesPage()
            .doOnSubscribe { favoritesSyncInProgress.onNext(true) }
            .doOnTerminate { favoritesSyncInProgress.onNext(false) }
            .doOnDispose { favoritesSyncInProgress.onNext(false) }

    /**
     * Uses the same flag handling as `replaceLocalFavoritesWithFirstFavoritesPage`, but around the
     * full upload, ID refresh and page replace.
     */
    fun syncLocalFavoritesWithServer(): Completable =
        favoritesSyncRepository
            .syncLocalFavoritesWithServer()
            .doOnSubscribe { favoritesSyncInProgress.onNext(true) }
            .doOnTerminate { favoritesSyncInProgress.onNext(false) }
            .doOnDispose { favoritesSyncInProgress.onNext(false) }

    /**
     * These calls do not change `favoritesSyncInProgress`.
     */
    fun areFavoritesSynced(): Single<Boolean> = favoritesSyncRepository.areFavoritesSynced()
    fun areFavoriteIdsSynced(): Single<Boolean> = favoritesSyncRepository.areFavoriteIdsSynced()
    fun updateAllFavoriteIds() = favoritesSyncRepository.syncFavoriteIds()
}
