/*
 * Fetches search suggestions for a language and partial keywords through the anonymous Apollo
 * client. It uses the HTTP cache with a cache-first policy, so a stored answer is reused until it
 * expires. The suggestion list is then filtered and turned into the result model.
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
import com.dravovia.app.search.data.model.SearchSuggestionsQuery
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SearchSuggestionsRemoteDataSource @Inject constructor(
    @Anonymous private val apolloClient: ApolloClient
) {
    /**
     * 86,400,000 ms is 24 × 3,600,000 ms. Within that window, CacheFirst answers from the stored
     * response for the same language and keywords without a network call.
     */
    fun getSearchSuggestions(
        language: String,
        keywords: String
    ): Single<List<String>> {
        // Each language and keywords pair is a separate HTTP request, so each pair is cached
        // separately.
        return apolloClient
            .query(SearchSuggestionsQuery(language, keywords))
            .httpFetchPolicy(HttpFetchPolicy.CacheFirst)
            .httpExpireTimeout(86_400_000) // Expires each 24 hours
            .errorOnPartialFailure()
            .mapToModelOrError {
                // If suggestionsResults or its suggestions is null, the lambda returns null.
                // Otherwise the list goes through filterNotNullAndNotEmpty before it is emitted.
                it.suggestionsResults?.suggestions?.filterNotNullAndNotEmpty()
            }
    }
}
