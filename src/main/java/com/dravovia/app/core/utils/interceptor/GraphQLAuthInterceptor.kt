/*
 * Sets the GraphQL authorization header on every OkHttp request from the current session token,
 * replacing any value already there. With no logged-in session it throws IOException instead, so
 * the request is never sent.
 */
package com.dravovia.app.core.utils.interceptor

import com.dravovia.app.login.data.model.DravoviaAccessToken
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.settings.domain.usecase.Environment
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class GraphQLAuthInterceptor @Inject constructor(
    private val sessionUseCase: SessionUseCase,
    private val environment: Environment,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain
            .proceed(chain.request().newBuilder().header(environment.graphQlAuthorizationHeader, getToken().token).build())
    }

    private fun getToken(): DravoviaAccessToken {
        return sessionUseCase.getTokenIfLoggedIn() ?: throw IOException("Trying to perform authenticated request without being authenticated")
    }
}
