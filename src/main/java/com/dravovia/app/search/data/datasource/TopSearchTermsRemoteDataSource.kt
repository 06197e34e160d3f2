/*
 * Fetches the top search terms for a language through the anonymous Apollo client and HTTP cache,
 * with a cache-first policy. Only the language varies the request, so there is one cached answer
 * per language.
 */
package com.dravovia.app.search.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpExpireTimeout
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.core.extensions.filterNotNullAndNotEmpty
import com.dravovia.app.core.extensions.mapToModelOrError
import com.dravovia.app.search.data.model.TopSearchTermsQuery
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class TopSearchTermsRemoteDataSource @Inject constructor(
    @Anonymous private val apolloClient: ApolloClient
) {
    /**
     * 43,200,000 ms is 12 × 3,600,000 ms. Within that time, CacheFirst serves the stored answer
     * for the language without going to the network.
     */
    fun getTopSearchTerms(language: String): Single<List<String>> {
        return apolloClient
            .query(TopSearchTermsQuery(language))
            .httpFetchPolicy(HttpFetchPolicy.CacheFirst)
            .httpExpireTimeout(43_200_000) // Expires each 12 hours
            .errorOnPartialFailure()
            .mapToModelOrError {
                // A null topSearchTerms or terms makes the lambda return null. Otherwise the terms
                // go through filterNotNullAndNotEmpty.
                it.topSearchTerms?.terms?.filterNotNullAndNotEmpty()
            }
    }
}
