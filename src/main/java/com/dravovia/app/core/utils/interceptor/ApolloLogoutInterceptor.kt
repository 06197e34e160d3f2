/*
 * Watches each Apollo response as it passes back through the chain. When the backend errors
 * include BAD_CREDENTIALS, it logs out and then ends the flow with ForcedLogoutException. The
 * login use case is held as a dagger Lazy and is fetched only on that path.
 */
package com.dravovia.app.core.utils.interceptor

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.dravovia.app.core.ErrorCodes
import com.dravovia.app.core.exceptions.ForcedLogoutException
import com.dravovia.app.login.domain.usecase.DravoviaLoginUseCase
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Logs out and fails with [ForcedLogoutException] when the backend rejects the credentials.
 * "UNAUTHORIZED" is left to [ApolloRefreshTokenInterceptor], which refreshes the token.
 */
class ApolloLogoutInterceptor @Inject constructor(
    private val loginUseCase: Lazy<DravoviaLoginUseCase>,
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        return chain.proceed(request).onEach { response ->
            if (ErrorCodes.BAD_CREDENTIALS in response.backendErrors()) {
                // blockingAwait blocks the collecting thread until logout completes, so the
                // exception below is thrown only after logout has finished; if logout fails, its
                // error is thrown instead.
                loginUseCase.get().logout(false).blockingAwait()
                // Thrown inside onEach, it ends the response flow; ErrorHelper maps this exception
                // to the forced-logout message.
                throw ForcedLogoutException("Forced logout after ${ErrorCodes.BAD_CREDENTIALS}")
            }
        }
    }
}
