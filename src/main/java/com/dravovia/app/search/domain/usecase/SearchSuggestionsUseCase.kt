/*
 * Fetches search suggestions for typed keywords, skipping the remote call for short input and
 * always echoing the keywords back.
 */
package com.dravovia.app.search.domain.usecase

import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.search.data.datasource.SearchSuggestionsRemoteDataSource

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class SearchSuggestionsUseCase @Inject constructor(
    private val searchSuggestionsRemoteDataSource: SearchSuggestionsRemoteDataSource) {

    companion object {
        private const val MIN_CHARS_SERVER_RETURNS_RESULTS = 3
    }
    /**
     * Returns the submitted keywords together with the suggestions
     */
    fun getSearchSuggestions(country: SearchCountryCode, keywords: String): Single<SearchSuggestionsResponse> {
        // Below three characters, e.g. "ab" (length 2), this emits null suggestions at once
        // without a network request.
        return if (keywords.length < MIN_CHARS_SERVER_RETURNS_RESULTS) {
            Single.just(SearchSuggestionsResponse(null, keywords))
        } else {
            // The remote source is queried with the country's language code, not the country
            // itself.
            searchSuggestionsRemoteDataSource.getSearchSuggestions(country.languageCode, keywords).map {
                SearchSuggestionsResponse(it, keywords)
            }
        }
    }
}
