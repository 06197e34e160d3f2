package com.dravovia.app.push.data

import io.reactivex.rxjava3.core.Observable

/**
 * Tokens from the initial fetch and from onNewToken go into the same stream.
 */
interface PushTokenProvider {

    /**
     * returns a Observable that streams every new token.
     */
    fun pushTokenStream(): Observable<String>

    /**
     * notifies the provider when a new push token becomes available.
     */
    fun onNewToken(newToken: String)

    /**
     * subscribes to changes on the token. This method is essential for the provider to identify when the push token is available.
     */
    fun subscribeToTokenChanges()
}
