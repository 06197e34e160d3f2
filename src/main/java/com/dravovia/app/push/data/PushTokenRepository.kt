/*
 * Keeps the server's registration in step with the device's push token, and uses local storage to
 * remember the last token the server accepted. listenToTokenChanges reacts to each distinct token
 * from the provider. When the user is logged in and the token differs from the stored one, it
 * registers or updates the token remotely, saves it on success, then re-emits it.
 * unregisterPushToken removes the stored token from the server and then from storage.
 */
package com.dravovia.app.push.data

import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.storage.LocalDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class PushTokenRepository(
    private val pushTokenProvider: PushTokenProvider,
    private val pushTokenLocalDataSource: LocalDataSource<String>,
    private val pushTokenRemoteDataSource: PushTokenRemoteDataSource,
    private val sessionUseCase: SessionUseCase,
    private val reactiveTransformer: ReactiveTransformer
) {

    val pushToken: Observable<String>
        get() = pushTokenProvider.pushTokenStream()

    fun onPushTokenSavedRemotely(token: String) {
        pushTokenLocalDataSource.save(token)
    }

    /**
     * With no stored token there is nothing to unregister, so it completes at once. Storage is
     * cleared only after the server call completes, so a failed call leaves the token stored.
     */
    fun unregisterPushToken(): Completable =
        pushTokenLocalDataSource.get()
            ?.let { localPushToken ->
                pushTokenRemoteDataSource.unregisterPushToken(localPushToken)
                    .doOnComplete { pushTokenLocalDataSource.remove() }
            }
            ?: Completable.complete()

    fun listenToTokenChanges(): Observable<String> =
        pushTokenProvider.pushTokenStream()
            .distinctUntilChanged()
            .observeOn(reactiveTransformer.ioScheduler)
            .flatMap { pushTokenRemoteId: String ->
                when {
                    // The provider's initial empty value passes through with no server call and no
                    // storage read.
                    pushTokenRemoteId.isEmpty() -> Observable.just(
                        pushTokenRemoteId
                    )
                    else -> {
                        val localPushTokenId = pushTokenLocalDataSource.get()
                        val loggedIn = sessionUseCase.isLoggedIn()
                        val differentPushTokenId = localPushTokenId != pushTokenRemoteId

                        if (loggedIn && differentPushTokenId) {
                            // A stored token means the server holds an older one, so that token is
                            // updated. For example, stored "a" and new "b" call
                            // updatePushToken("a", "b"), while no stored token calls
                            // registerPushToken("b").
                            val registerPushTokenCompletable = when {
                                localPushTokenId != null -> refreshPushToken(
                                    localPushTokenId,
                                    pushTokenRemoteId
                                )
                                else -> savePushToken(pushTokenRemoteId)
                            }

                            // ** Order of operations matters ** //
                            // First store the local ID before emitting the token, if the user logged out after this, the operation will
                            // complete normally and we can remove the local token again normally
                            registerPushTokenCompletable
                                .doOnComplete { pushTokenLocalDataSource.save(pushTokenRemoteId) }
                                .onErrorComplete() // not interested in the error
                                .andThen(Observable.just(pushTokenRemoteId))
                        } else {
                            // Logged out, or the token already matches storage: the token is
                            // emitted unchanged.
                            Observable.just(pushTokenRemoteId)
                        }
                    }
                }
            }

    private fun savePushToken(token: String): Completable =
        pushTokenRemoteDataSource.registerPushToken(token)

    private fun refreshPushToken(oldToken: String, newToken: String): Completable =
        pushTokenRemoteDataSource.updatePushToken(oldToken, newToken)
}
