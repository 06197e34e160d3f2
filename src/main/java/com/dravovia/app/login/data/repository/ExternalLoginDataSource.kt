/*
 * Contract for a provider that streams OAuth access tokens and supports logout and teardown.
 */
package com.dravovia.app.login.data.repository

import com.dravovia.app.login.data.model.OAuthAccessToken

import io.reactivex.rxjava3.core.Observable

interface ExternalLoginDataSource {
    fun oauthTokenStream() : Observable<OAuthAccessToken>
    fun logout()
    fun destroy()
}
