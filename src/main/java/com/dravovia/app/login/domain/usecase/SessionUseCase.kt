/*
 * Answers session questions from locally stored data. A stored access token counts as being logged
 * in, and the stored user is returned only while one exists. Refreshing swaps the stored token for
 * one obtained from the remote source using the old token's refresh token. The local token is read
 * first, so a refresh with none stored fails before any network call.
 */
package com.dravovia.app.login.domain.usecase

import com.dravovia.app.login.data.datasource.remote.OAuthTokenRemoteDataSource
import com.dravovia.app.login.data.model.DravoviaAccessToken
import com.dravovia.app.login.domain.model.User
import com.dravovia.app.storage.LocalDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Use case to handle the current session stored in the device, if there's one present.
 */
class SessionUseCase @Inject constructor(
    private val userLocalDataSource: LocalDataSource<User>,
    private val oAuthTokenLocalDataSource: LocalDataSource<DravoviaAccessToken>,
    private val oAuthTokenRemoteDataSource: OAuthTokenRemoteDataSource,
) {
    fun isLoggedIn(): Boolean = oAuthTokenLocalDataSource.get() != null

    fun getUserIfLoggedIn(): User? =
        if (isLoggedIn()) {
            userLocalDataSource.get()
        } else null

    fun getTokenIfLoggedIn(): DravoviaAccessToken? = oAuthTokenLocalDataSource.get()

    /**
     * Completes once the new token has been saved. The emitted token is dropped by ignoreElement,
     * so callers read it back through getTokenIfLoggedIn.
     */
    fun refreshToken(): Completable = Single
        .fromCallable {
            //Getting the stored token
            oAuthTokenLocalDataSource.get()
                ?: throw Exception("Trying to refresh token without having a one saved locally.")
        }
        //Getting the new auth token
        .concatMap { refreshTokenWith(it.refreshToken) }
        .ignoreElement()

    private fun refreshTokenWith(refreshToken: String) =
        oAuthTokenRemoteDataSource.refreshDravoviaToken(refreshToken)
            .doOnSuccess {
                // doOnSuccess runs before success is passed downstream, so the new token is stored
                // by the time the returned Completable completes.
                oAuthTokenLocalDataSource.save(it)
            }
}
