/*
 * Stamps each outgoing request with the current session's bearer token, under the header name the
 * environment configures, before passing it down the chain.
 */
package com.dravovia.app.core.utils.interceptor

import com.dravovia.app.login.data.model.DravoviaAccessToken
import com.dravovia.app.login.data.model.bearer
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.settings.domain.usecase.Environment
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * REST Auth interceptor
 */
class RestAuthInterceptor @Inject constructor(
    private val sessionUseCase: SessionUseCase,
    private val environment: Environment
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any existing value for that name. When no user is logged in, the token
        // getter throws IOException, which fails the call before it is sent.
        return chain.proceed(
            request.newBuilder()
                .header(environment.restAuthorizationHeader, token.bearer())
                .build()
        )
    }

    private val token: DravoviaAccessToken
        get() =
            sessionUseCase.getTokenIfLoggedIn()
                ?: throw IOException("Trying to perform authenticated request without being authenticated")
}
