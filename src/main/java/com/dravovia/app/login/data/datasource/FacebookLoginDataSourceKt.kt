/*
 * Converts Facebook SDK types into the app's login model: a nullable AccessToken becomes an
 * OAuthAccessToken, and a LoginCallback is adapted to the SDK's FacebookCallback.
 */
@file:JvmName("FacebookLoginDataSourceKt")

package com.dravovia.app.login.data.datasource

import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.dravovia.app.login.data.model.OAuthAccessToken

fun AccessToken?.toDomain(): OAuthAccessToken {
  return if (this == null) {
    OAuthAccessToken.Empty
  } else {
    // expires.time is the expiry in epoch milliseconds; a null token maps to Empty instead.
    OAuthAccessToken.Facebook(this.token, this.expires.time)
  }
}

internal fun LoginCallback.toFacebookLoginCallback(): FacebookCallback<LoginResult> {
  return object : FacebookCallback<LoginResult> {
    /**
     * The LoginResult itself is not passed on; only success is signalled.
     */
    override fun onSuccess(result: LoginResult) {
      this@toFacebookLoginCallback.onSuccess()
    }

    override fun onCancel() {
      this@toFacebookLoginCallback.onCancel()
    }

    override fun onError(error: FacebookException) {
      this@toFacebookLoginCallback.onError(error)
    }
  }
}
