/*
 * Presents the @Facebook and @Google ExternalLoginDataSource instances as one source: their token
 * streams are merged, and logout and destroy go to each, Facebook first.
 */
package com.dravovia.app.login.data.repository

import com.dravovia.app.core.di.annotations.Facebook
import com.dravovia.app.core.di.annotations.Google
import com.dravovia.app.login.data.model.OAuthAccessToken

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class ExternalLoginRepository @Inject constructor(
        @Facebook private val facebookLoginDataSource: ExternalLoginDataSource,
        @Google private val googleLoginDataSource: ExternalLoginDataSource
) {

    fun oauthTokenStream(): Observable<OAuthAccessToken> {
        // Tokens from either source are emitted as they arrive, and an error from either one ends
        // the merged stream.
        return Observable.merge(
                facebookLoginDataSource.oauthTokenStream(),
                googleLoginDataSource.oauthTokenStream()
        )
    }
    fun logout(){
        facebookLoginDataSource.logout()
        googleLoginDataSource.logout()
    }
    fun destroy(){
        facebookLoginDataSource.destroy()
        googleLoginDataSource.destroy()
    }
}
