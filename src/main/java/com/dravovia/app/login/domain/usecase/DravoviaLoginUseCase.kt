/*
 * Logs a user in by email or by an external OAuth token, drives the shared login status in
 * LoginStatusUseCase, and syncs local favorites with the server once the login call succeeds. Both
 * paths go through emitLoginStatusAndSyncFavorites, which emits Loading, then LoadingFavorites,
 * then LoggedIn. On failure they emit Error and run a non-manual logout that clears external and
 * local session data. External logins start from the OAuth token stream and are skipped when the
 * session already holds a user.
 */
package com.dravovia.app.login.domain.usecase

import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.favorites.data.repository.FavoritesSyncRepositoryManager
import com.dravovia.app.login.data.datasource.LocalDataSourceClearer
import com.dravovia.app.login.data.model.OAuthAccessToken
import com.dravovia.app.login.data.repository.ExternalLoginRepository
import com.dravovia.app.login.data.repository.LoginRepository
import com.dravovia.app.login.domain.model.LoginStatus
import com.dravovia.app.login.domain.model.User
import com.dravovia.app.login.domain.model.isEmpty
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Use cases related to login with email and with external platforms.
 */
class DravoviaLoginUseCase(
    private val externalLoginRepository: ExternalLoginRepository,
    private val loginRepository: LoginRepository,
    internal val loginStatusUseCase: LoginStatusUseCase,
    private val localDataSourceClearer: LocalDataSourceClearer,
    private val sessionUseCase: SessionUseCase,
    private val favoritesSyncRepositoryManager: FavoritesSyncRepositoryManager,
    private val loginTrackingUseCase: LoginTrackingUseCase,
    private val reactiveTransformer: ReactiveTransformer
) {

    fun listenToExternalLoginChanges(): Observable<User> = externalLoginRepository.oauthTokenStream()
        .subscribeOn(reactiveTransformer.ioScheduler)
        .observeOn(reactiveTransformer.ioScheduler)
        .doOnNext { HLog.d("OauthToken", "New external token received") }
        .flatMap {
            // A token that arrives while a session user exists does not log in again; that user is
            // emitted again instead.
            when (val currentUser = sessionUseCase.getUserIfLoggedIn()) {
                null -> loginWithExternalPlatform(it)
                else -> Observable.just(currentUser)
            }
        }

    /**
     * Anonymous is emitted on subscription, before any server call finishes. Server logout errors
     * are swallowed, so the external logout and the local session clearing still run when the
     * chain completes. Passing false skips the server call, as the failed-login paths do.
     */
    fun logout(isManualLogout: Boolean = true): Completable =
        (if (isManualLogout) loginRepository.logout() else Completable.complete())
            .doOnSubscribe { loginStatusUseCase.onNewStatus(LoginStatus.Anonymous) }
            .onErrorComplete()
            .doOnComplete {
                externalLoginRepository.logout()
                localDataSourceClearer.clearUserSessionData()
            }

    fun destroy() = externalLoginRepository.destroy()

    fun loginWithEmail(email: String, password: String): Completable =
        emitLoginStatusAndSyncFavorites(
            loginRepository.loginWithEmail(email, password)
        )
            .ignoreElement()
            .onErrorResumeNext {
                // The original error is raised again after cleanup, so the caller still sees why
                // login failed.
                emitLoginStatusError(it)
                logout(false).andThen(Completable.error(it))
            }

    private fun loginWithExternalPlatform(externalToken: OAuthAccessToken): Observable<User> =
        emitLoginStatusAndSyncFavorites(loginRepository.loginWithExternalPlatform(externalToken))
            .toObservable()
            .onErrorResumeNext { error: Throwable ->
                println("Custom Error: ${error.message}")
                // The error is not passed on here. User.EMPTY is filtered out, so this inner
                // stream completes with no item and the token stream in
                // listenToExternalLoginChanges keeps running.
                emitLoginStatusError(error)
                logout(false)
                    .andThen(Observable.just(User.EMPTY))
                    .filter { !it.isEmpty() }
            }

    /**
     * A favorites sync failure is dropped, so a successful login still reaches LoggedIn with the
     * same user.
     */
    private fun emitLoginStatusAndSyncFavorites(source: Single<User>): Single<User> =
        source
            .doOnSubscribe { loginStatusUseCase.onNewStatus(LoginStatus.Loading) }
            .doOnSuccess { user -> loginStatusUseCase.onNewStatus(LoginStatus.LoadingFavorites(user)) }
            .flatMap { user ->
                syncFavorites()
                    .onErrorComplete()
                    .andThen(Single.just(user))
                    .doOnSuccess { loginStatusUseCase.onNewStatus(LoginStatus.LoggedIn(it)) }
            }

    private fun syncFavorites(): Completable =
        favoritesSyncRepositoryManager.syncLocalFavoritesWithServer()
            .observeOn(reactiveTransformer.ioScheduler)
            .doOnError { loginTrackingUseCase.trackLoginSyncError(it) }
            .doOnComplete { loginTrackingUseCase.trackLoginSyncSuccess() }

    private fun emitLoginStatusError(error: Throwable) {
        HLog.e("Error during login: $error")
        loginStatusUseCase.onNewStatus(LoginStatus.Error(error))
    }
}
