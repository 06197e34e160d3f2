/*
 * Sends a refresh-token mutation through the anonymous Apollo client and turns the returned token
 * fragment into a DravoviaAccessToken. The injected TimeProvider is passed to the mapper so that
 * the token's expiry time is fixed when the response is mapped.
 */
package com.dravovia.app.login.data.datasource.remote

import com.apollographql.apollo3.ApolloClient
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.core.extensions.mapToModelOrError
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.login.data.mapper.toDomain
import com.dravovia.app.login.data.model.DravoviaAccessToken
import com.dravovia.app.login.data.model.RefreshTokenMutation
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class OAuthTokenRemoteDataSource @Inject constructor(
    @Anonymous private val apolloClient: ApolloClient,
    private val timeProvider: TimeProvider
) {

    /**
     * The lambda yields null when refreshedToken or its token fragment is absent. Otherwise the
     * fragment is mapped using the current time from timeProvider.
     */
    fun refreshDravoviaToken(refreshToken: String): Single<DravoviaAccessToken> =
        apolloClient.mutation(RefreshTokenMutation(refreshToken))
            .errorOnPartialFailure()
            .mapToModelOrError { it.refreshedToken?.dravoviaTokenFragment?.toDomain(timeProvider) }

}
