/*
 * Logs a user in through the remote login data source, with email and password or with a Facebook
 * OAuth token, and then stores the session locally. Both paths take the first push token, or "" if
 * that stream completes without one, and send it with the locale's language code. On success they
 * save the user and the access token and report the sent push token. Logout only unregisters the
 * push token.
 */
package com.dravovia.app.login.data.repository

import com.dravovia.app.core.extensions.localeLanguageCode
import com.dravovia.app.login.data.datasource.DravoviaLoginRemoteDataSource
import com.dravovia.app.login.data.model.DravoviaAccessToken
import com.dravovia.app.login.data.model.OAuthAccessToken
import com.dravovia.app.login.domain.model.User
import com.dravovia.app.push.data.PushTokenRepository
import com.dravovia.app.storage.LocalDataSource

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.Locale

import javax.inject.Inject

class LoginRepository @Inject constructor(
    internal val dravoviaLoginRemoteDataSource: DravoviaLoginRemoteDataSource,
    private val pushTokenRepository: PushTokenRepository,
    private val userLocalDataSource: LocalDataSource<User>,
    private val oAuthTokenLocalDataSource: LocalDataSource<DravoviaAccessToken>,
    internal val locale: Lazy<Locale>
) {
    /**
     * An empty push token becomes null, so it is sent as absent and onPushTokenSavedRemotely is
     * skipped.
     */
    fun loginWithExternalPlatform(externalToken: OAuthAccessToken): Single<User> =
        pushTokenRepository
                .pushToken
                .first("")
                .flatMap { pushTokenReceived ->
                    val pushToken: String? = if (pushTokenReceived == "") null else pushTokenReceived
                    // Google and Empty tokens throw inside flatMap, so the returned Single fails
                    // with that exception.
                    when (externalToken) {
                        is OAuthAccessToken.Facebook -> dravoviaLoginRemoteDataSource.loginWithFacebook(
                                externalToken.token,
                                locale.value.localeLanguageCode,
                                pushToken
                        ).manageSuccessAndMapToUser(pushToken)
                        is OAuthAccessToken.Google -> throw Exception("Google login not supported")
                        is OAuthAccessToken.Empty -> throw Exception("Trying to log in with external platform with empty token.")
                    }
                }

    /**
     * Uses the same push-token handling as loginWithExternalPlatform, and locale is only read once
     * the push token arrives.
     */
    fun loginWithEmail(email: String, password: String): Single<User> =
        pushTokenRepository
            .pushToken
            .first("")
            .flatMap { pushTokenReceived ->

                val pushToken: String? = if (pushTokenReceived == "") null else pushTokenReceived
                dravoviaLoginRemoteDataSource.loginWithEmail(
                    email,
                    password,
                    locale.value.localeLanguageCode,
                    pushToken
                ).manageSuccessAndMapToUser(pushToken)
            }


    /**
     * On success stores the user, the access token and the push token state, then maps the result to the user
     */
    private fun Single<Pair<User, DravoviaAccessToken>>.manageSuccessAndMapToUser(pushToken: String?) =
        doOnSuccess { (user, token) ->
            userLocalDataSource.save(user)
            oAuthTokenLocalDataSource.save(token)
            // Only a push token that was actually sent is reported as saved remotely.
            pushToken?.let { pushTokenRepository.onPushTokenSavedRemotely(it) }
        }.map { it.first }

    /**
     * Delegates entirely to the push token repository's unregister call.
     */
    fun logout(): Completable =
            pushTokenRepository.unregisterPushToken()
}
