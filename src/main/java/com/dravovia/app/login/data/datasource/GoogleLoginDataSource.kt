/*
 * Wraps Google Sign-In to publish server auth codes as OAuthAccessToken values on an RxJava
 * stream. The sign-in client asks for email and for a server auth code bound to the server client
 * id read from string resources. Login starts the sign-in activity. The hosting activity must
 * forward onActivityResult so the result is parsed, the token is pushed to the BehaviorSubject and
 * the registered LoginCallback is notified. At construction, the auth code of a previously
 * signed-in account, if any, seeds the stream.
 */
package com.dravovia.app.login.data.datasource

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.dravovia.app.R
import com.dravovia.app.login.data.model.OAuthAccessToken
import com.dravovia.app.login.data.model.isEmpty
import com.dravovia.app.login.data.repository.ExternalLoginDataSource
import com.dravovia.app.login.data.repository.ExternalLoginViewManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class GoogleLoginDataSource(private val context: Context) : ExternalLoginDataSource, ExternalLoginViewManager {

  companion object {
    /**
     * Request code that picks the sign-in result out from other activity results.
     */
    private const val GOOGLE_SIGN_IN_REQUEST_CODE = 152
  }

  private var loginCallback: LoginCallback? = null
  /**
   * getSignInOptions reads the context here, during construction.
   */
  private val googleSignInClient = GoogleSignIn.getClient(context, this.getSignInOptions())
  private val tokens = BehaviorSubject.createDefault<OAuthAccessToken>(OAuthAccessToken.Empty)

  init {
    getValidAccessToken()?.run {
      tokens.onNext(this)
    }
  }

  override fun login(activity: Activity) {
    activity.startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
  }

  override fun registerCallbackListener(loginCallback: LoginCallback) {
    this.loginCallback = loginCallback
  }

  override fun clearCallbackListener() {
    loginCallback = null
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only results carrying this class's request code are handled. Any non-OK result for it, such
    // as the user backing out, is reported as a cancel.
    if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      val task = GoogleSignIn.getSignedInAccountFromIntent(data)
      handleSignInResult(task)
    } else if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
      loginCallback?.onCancel()
    }
  }

  override fun oauthTokenStream(): Observable<OAuthAccessToken> {
    return tokens
        .filter { !it.isEmpty() }
        .distinctUntilChanged()
  }

  override fun logout() {
    googleSignInClient.signOut()
  }

  override fun destroy() {
    clearCallbackListener()
  }

  private fun getValidAccessToken(): OAuthAccessToken? {
    val account = GoogleSignIn.getLastSignedInAccount(context)
    // An account with no server auth code yields null, so nothing is pushed.
    return account?.serverAuthCode?.let { OAuthAccessToken.Google(it) }
  }

  private fun handleSignInResult(signInTask: Task<GoogleSignInAccount>) {
    try {
      // getResult throws ApiException on failure, which is reported through onError. An account
      // without a server auth code produces neither a token nor a callback.
      signInTask
          .getResult(ApiException::class.java)
          ?.serverAuthCode
          ?.run {
            tokens.onNext(this.toDomainAccessToken())
            loginCallback?.onSuccess()
          }
    } catch (e: ApiException) {
      loginCallback?.onError(e)
    }
  }

  private fun getSignInOptions(): GoogleSignInOptions {
    return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestServerAuthCode(getServerId())
        .requestEmail()
        .build()
  }

  private fun getServerId(): String {
    return context.getString(R.string.google_login_server_client_id)
  }
}
