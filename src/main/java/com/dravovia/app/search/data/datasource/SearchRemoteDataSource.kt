/*
 * Runs SearchByTermQuery through the anonymous Apollo client and maps the answer into a
 * SearchByTermResponse. The query always carries the page and a product config that fixes the
 * platform to ANDROID and adds the language and currency code. The country is sent only when one
 * is given. errorOnPartialFailure runs before mapToModelOrError builds the model.
 */
package com.dravovia.app.search.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.dravovia.app.common.data.model.mapper.toData
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.core.extensions.mapToModelOrError
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.graphql.type.Platform
import com.dravovia.app.graphql.type.ProductConfig
import com.dravovia.app.search.data.model.SearchByTermQuery
import com.dravovia.app.settings.domain.model.Currency
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SearchRemoteDataSource @Inject constructor(
    @Anonymous private val apolloClient: ApolloClient,
    private val timeProvider: TimeProvider
) {
    fun getSearchResults(
        searchTerm: String,
        page: Int,
        language: String,
        currency: Currency,
        searchCountryCode: SearchCountryCode? = null
    ): Single<SearchByTermResponse> {
        // presentIfNotNull leaves the country variable absent when searchCountryCode is null,
        // while page is always Present; for example, page 2 without a country sends page but no
        // country.
        return apolloClient
            .query(
                SearchByTermQuery(
                    searchTerm = searchTerm,
                    country = Optional.presentIfNotNull(searchCountryCode?.countryCode),
                    page = Optional.Present(page),
                    productConfig = ProductConfig(
                        platform = Optional.present(Platform.ANDROID),
                        language = language,
                        currency = Optional.present(currency.code)
                    )
                )
            )
            .errorOnPartialFailure()
            .mapToModelOrError {
                // A null searchProducts makes this lambda return null, and what happens then is up
                // to mapToModelOrError. A null products list gives an empty results list, and a
                // null next gives null for both next-page fields.
                it.searchProducts?.let { searchProducts ->
                    SearchByTermResponse(
                        results = searchProducts.products?.mapNotNull {
                            // Items for which toData returns null are dropped. timeProvider.time
                            // is read again for each item, not once per response.
                            it.itemFragment.toData(timeProvider.time)
                        } ?: emptyList(),
                        nextPage = searchProducts.next?.page,
                        nextPageCountryCode = searchProducts.next?.country
                    )
                }
            }
    }
}
