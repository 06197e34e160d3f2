/*
 * Lets OkHttp recover from an authentication challenge by refreshing the session synchronously and
 * retrying the original request with a fresh bearer header. authenticate blocks the calling
 * network thread until the refresh finishes, then reads the new token through the token getter.
 */
package com.dravovia.app.core.utils.interceptor

import com.dravovia.app.login.data.model.DravoviaAccessToken
import com.dravovia.app.login.data.model.bearer
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.settings.domain.usecase.Environment
import java.io.IOException
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class DravoviaRestAuthenticator @Inject constructor(
    private val sessionUseCase: SessionUseCase,
    private val environment: Environment
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? =
        try {
            sessionUseCase
                .refreshToken()
                .blockingAwait()
            response.request.newWithAuthHeader()
        } catch (e: Exception) {
            // On any failure, whether the refresh errors or no token exists afterwards, this
            // returns null. OkHttp then stops retrying and delivers the challenged response.
            null
        }

    private val token: DravoviaAccessToken
        get() =
            sessionUseCase.getTokenIfLoggedIn()
                ?: throw IOException("Trying to perform authenticated request without being authenticated")

    private fun Request.newWithAuthHeader(): Request {
        return newBuilder()
            .header(environment.restAuthorizationHeader, token.bearer())
            .build()
    }
}
