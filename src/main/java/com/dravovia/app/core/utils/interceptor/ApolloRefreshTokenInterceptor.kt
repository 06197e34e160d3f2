/*
 * Runs each Apollo request once and, if the response carries an UNAUTHORIZED error, refreshes the
 * session token and retries the request exactly once with the new token in the authorization
 * header. Concurrent requests share one refresh: each remembers the token it started with and only
 * refreshes under the interceptor's lock if that token is still current. The refresh blocks the
 * calling coroutine. A refresh failing with GraphQL errors logs the user out and surfaces
 * ForcedLogoutException, while any other refresh failure surfaces as ApolloException.
 */
package com.dravovia.app.core.utils.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.dravovia.app.core.exceptions.ForcedLogoutException
import com.dravovia.app.core.utils.apollo.GraphQlErrorsException
import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.settings.domain.usecase.Environment
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single

class ApolloRefreshTokenInterceptor @Inject constructor(
    private val sessionUseCase: SessionUseCase,
    private val environment: Environment,
    private val loginUseCase: Lazy<DravoviaLoginUseCase>,
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        return flow {
            // Read before the first call so a refresh done meanwhile by another request can be
            // detected below; throws IOException when not logged in.
            val oldToken = getToken()
            // single() expects the chain to yield exactly one response and throws otherwise.
            val firstResponse = chain.proceed(request).single()

            if (!firstResponse.isUnauthorized()) {
                emit(firstResponse)
                return@flow
            }

            // Only refresh if no other request has refreshed the token in the meantime
            synchronized(this@ApolloRefreshTokenInterceptor) {
                // A changed token means another request already refreshed, so this one just reuses
                // the new token.
                if (oldToken == getToken()) {
                    refreshToken()
                }
            }

            // The token is read again after the lock; a second UNAUTHORIZED from this retry is
            // emitted as is, with no further refresh.
            val newRequest = request
                .newBuilder()
                .addHttpHeader(environment.graphQlAuthorizationHeader, getToken())
                .build()

            emit(chain.proceed(newRequest).single())
        }
    }

    /**
     * Blocks until the refresh completes; called inside the lock, so other requests wanting to
     * refresh wait for it.
     */
    private fun refreshToken() {
        sessionUseCase.refreshToken()
            .onErrorResumeNext { throwable ->
                if (throwable is GraphQlErrorsException) {
                    logout()
                    Completable.error(
                        ForcedLogoutException(
                            "Forced logout after error while refreshing the token",
                            throwable
                        )
                    )
                } else {
                    Completable.error(
                        ApolloException(
                            "Error refreshing the token",
                            throwable
                        )
                    )
                }
            }
            .blockingAwait()
    }

    private fun <D : Operation.Data> ApolloResponse<D>.isUnauthorized(): Boolean {
        // A response with a null error list counts as authorized.
        return errors?.any { it.message == "UNAUTHORIZED" } ?: false
    }

    private fun getToken(): String {
        return sessionUseCase.getTokenIfLoggedIn()?.token
            ?: throw IOException("Trying to perform authenticated request without being authenticated")
    }

    private fun logout() {
        // Blocks until logout completes, before the error is passed on.
        loginUseCase.get().logout(false).blockingAwait()
    }
}
