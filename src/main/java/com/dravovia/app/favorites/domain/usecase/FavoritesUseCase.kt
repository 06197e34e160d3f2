/*
 * Sends favorites reads and writes to one of two repositories, picked on each call by whether the
 * session is logged in, and guards refreshes of favorite items and favorite IDs. Each "IfNeeded"
 * method first asks the current repository whether its data is already up to date. If it is not,
 * the update method zips the first login status, the local update flag and the sync flag. The
 * repository update is subscribed only when all three allow it. Both kinds of update share one
 * flag, so while one runs, the other is refused.
 */
package com.dravovia.app.favorites.domain.usecase

import com.dravovia.app.common.domain.mapper.dataToDomain.toDomain
import com.dravovia.app.common.domain.mapper.domainToData.toData
import com.dravovia.app.common.domain.model.DomainDravoviaItemPage
import com.dravovia.app.common.domain.model.DravoviaItem
import com.dravovia.app.favorites.data.repository.FavoritesRepository
import com.dravovia.app.favorites.data.repository.FavoritesSyncRepositoryManager
import com.dravovia.app.login.domain.model.LoginStatus
import com.dravovia.app.login.domain.model.isLoginInProgress
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.subjects.BehaviorSubject

class FavoritesUseCase(
    private val favoritesAnonymousRepository: FavoritesRepository,
    private val favoritesAuthRepository: FavoritesRepository,
    private val favoritesSyncRepositoryManager: FavoritesSyncRepositoryManager,
    private val settingsUseCase: SettingsUseCase,
    private val loginStatusUseCase: LoginStatusUseCase,
    private val sessionUseCase: SessionUseCase
) {

    /**
     * Starts at false, so firstOrError in both checks always gets a value. It is set to true when
     * either update is subscribed and back to false when that update ends or is disposed.
     */
    private val favoritesUpdateInProgress: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    fun addFavorite(
        item: DravoviaItem
    ): Completable =
        repository().addFavorite(item.toData())

    fun deleteFavorite(item: DravoviaItem): Completable =
        repository().deleteFavorite(item.toData())

    /**
     * Takes only the set that is current now from the ID stream, and signals an error if that
     * stream completes without emitting.
     */
    fun retrieveAllFavoriteItemIds(): Single<Set<String>> =
        repository().favoriteItemIdsStream().firstOrError()

    /**
     * A stale result does not guarantee a refresh, because updateFavoriteIds can still decline and
     * complete without calling the repository.
     */
    fun updateFavoriteIdsIfNeeded(): Completable =
        repository().areFavoriteIdsUpdated().flatMapCompletable {
            if (it) Completable.complete()
            else updateFavoriteIds()
        }

    fun updateFavoritesIfNeeded(): Completable =
        repository().areFavoritesUpdated().flatMapCompletable {
            if (it) Completable.complete()
            else updateFavorites()
        }

    fun favoriteItemIdsStream(): Observable<Set<String>> =
        repository().favoriteItemIdsStream()

    fun favoriteItemsReversedStream(): Observable<DomainDravoviaItemPage> =
        repository().favoriteItemsReversedStream().map { (dataDravoviaItems, nextPageNumber) ->
            DomainDravoviaItemPage(dataDravoviaItems.map { it.toDomain(true) }, nextPageNumber)
        }

    /**
     * Completes normally both when the update runs and when it is refused, so a caller cannot tell
     * a skipped update from a finished one.
     */
    fun updateFavoriteIds(): Completable =
        canUpdateFavoriteIds().flatMapCompletable {
            if (it) requestFavoriteIdsUpdate() else Completable.complete()
        }

    fun updateFavorites(): Completable =
        canUpdateFavorites().flatMapCompletable {
            if (it) requestFavoritesUpdate() else Completable.complete()
        }

    /**
     * Language and currency are read from settings at call time, so each page request uses the
     * settings as they are at that moment.
     */
    fun loadMoreFavorites(
        page: Int
    ): Completable =
        repository().loadMoreFavorites(
            page,
            settingsUseCase.searchCountryCode.languageCode,
            settingsUseCase.selectedCurrency
        )

    /**
     * Evaluated on every call rather than stored, so the same instance switches repositories after
     * login or logout. A stream obtained earlier keeps reading the repository that was chosen when
     * it was created.
     */
    private fun repository(): FavoritesRepository = if (sessionUseCase.isLoggedIn()) {
        favoritesAuthRepository
    } else {
        favoritesAnonymousRepository
    }

    private fun requestFavoritesUpdate(): Completable =
        repository()
            .updateFavorites(
                settingsUseCase.searchCountryCode.languageCode,
                settingsUseCase.selectedCurrency
            )
            .doOnSubscribe {
                // Set on subscription rather than on creation, so building the Completable without
                // subscribing leaves the flag unchanged.
                favoritesUpdateInProgress.onNext(true)
            }
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, before the next step checks the
                // flag, so a failed update clears the flag too; doOnDispose clears it for a
                // cancelled one.
                favoritesUpdateInProgress.onNext(false)
            }
            .doOnDispose { favoritesUpdateInProgress.onNext(false) }

    private fun requestFavoriteIdsUpdate(): Completable =
        repository()
            .updateFavoriteIds()
            .doOnSubscribe {
                favoritesUpdateInProgress.onNext(true)
            }
            .doOnTerminate {
                favoritesUpdateInProgress.onNext(false)
            }
            .doOnDispose { favoritesUpdateInProgress.onNext(false) }

    /**
     * Unlike the ID check, this does not require LoggedIn, so anonymous users can refresh their
     * items. Example: not logging in, no update running and no sync gives true, while any one of
     * those being active gives false.
     */
    private fun canUpdateFavorites(): Single<Boolean> =
        Single.zip(
            loginStatusUseCase.loginStatusStream().firstOrError(),
            favoritesUpdateInProgress.firstOrError(),
            favoritesSyncRepositoryManager.getIsFavoritesSyncInProgress().firstOrError(),
            createTriple()
        ).flatMap { (loginStatus, isUpdateInProgress, isSyncInProgress) ->
            val update = when {
                loginStatus.isLoginInProgress() -> false
                isUpdateInProgress -> false
                isSyncInProgress -> false
                else -> true
            }
            Single.just(update)
        }

    /**
     * Only LoggedIn passes, so anonymous sessions never refresh favorite IDs from here.
     */
    private fun canUpdateFavoriteIds(): Single<Boolean> =
        Single.zip(
            loginStatusUseCase.loginStatusStream().firstOrError(),
            favoritesUpdateInProgress.firstOrError(),
            favoritesSyncRepositoryManager.getIsFavoritesSyncInProgress().firstOrError(),
            createTriple()
        ).flatMap { (loginStatus, isUpdateInProgress, isSyncInProgress) ->
            val update = when {
                loginStatus !is LoginStatus.LoggedIn -> false
                isUpdateInProgress -> false
                isSyncInProgress -> false
                else -> true
            }
            Single.just(update)
        }

    /**
     * The argument order matches the order of the zip sources, and the checks destructure the
     * Triple in that same order.
     */
    private fun createTriple(): Function3<LoginStatus, Boolean, Boolean, Triple<LoginStatus, Boolean, Boolean>> =
        Function3 { loginStatus, isUpdateInProgress, isSyncInProgress ->
            Triple(loginStatus, isUpdateInProgress, isSyncInProgress)
        }
}
