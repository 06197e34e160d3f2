/*
 * Bridges the Facebook SDK login flow into an RxJava stream of OAuthAccessToken values. A
 * BehaviorSubject seeded with Empty holds the latest token. Init pushes any unexpired current
 * token, and an AccessTokenTracker pushes later changes. Login and onActivityResult drive the SDK
 * flow and report its outcome to the registered LoginCallback. The hosting activity must forward
 * onActivityResult for that callback to fire.
 */
package com.dravovia.app.login.data.datasource

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.dravovia.app.login.data.model.OAuthAccessToken
import com.dravovia.app.login.data.model.isEmpty
import com.dravovia.app.login.data.repository.ExternalLoginDataSource
import com.dravovia.app.login.data.repository.ExternalLoginViewManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class FacebookLoginDataSource : ExternalLoginDataSource, ExternalLoginViewManager {

  companion object {
    private const val EMAIL = "email"
  }

  /**
   * Seeded with Empty so the subject always holds a value; oauthTokenStream filters it out.
   */
  private val tokens = BehaviorSubject.createDefault<OAuthAccessToken>(OAuthAccessToken.Empty)
  private val loginManager = LoginManager.getInstance()
  private val fbCallbackManager = CallbackManager.Factory.create()
  private var accessTokenTracker: AccessTokenTracker? = null

  init {
    getValidAccessToken()?.run {
      tokens.onNext(this)
    }

    accessTokenTracker = object : AccessTokenTracker() {
      override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
        // A null current token, as after logout, is not pushed, so subscribers keep the last token
        // they saw.
        if (currentAccessToken != null) {
          tokens.onNext(currentAccessToken.toDomain())
        }
      }
    }
  }

  override fun login(activity: Activity) {
    loginManager.logInWithReadPermissions(activity, listOf(EMAIL))
  }

  override fun registerCallbackListener(loginCallback: LoginCallback) {
    loginManager.registerCallback(fbCallbackManager, loginCallback.toFacebookLoginCallback())
  }

  override fun clearCallbackListener() {
    loginManager.unregisterCallback(fbCallbackManager)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    fbCallbackManager.onActivityResult(requestCode, resultCode, data)
  }

  override fun oauthTokenStream(): Observable<OAuthAccessToken> {
    // Each new subscriber gets the latest token replayed; Empty is dropped, and so is a repeat of
    // an equal token.
    return tokens
        .filter { !it.isEmpty() }
        .distinctUntilChanged()
  }

  override fun logout() {
    LoginManager.getInstance().logOut()
  }

  override fun destroy() {
    accessTokenTracker?.stopTracking()
    loginManager.unregisterCallback(fbCallbackManager)
  }

  private fun getValidAccessToken(): OAuthAccessToken? {
    val token = AccessToken.getCurrentAccessToken()
    // An expired token counts as no token, so startup never emits a stale one.
    return if (token == null || token.isExpired) {
      null
    } else {
      token.toDomain()
    }
  }
}
