/*
 * Loads the top sold products over GraphQL for one country and currency, using the same Apollo
 * client and TimeProvider pattern as the campaign source. The query is built, fetched network
 * first, passed through errorOnPartialFailure and mapToModelOrError, and each item fragment
 * becomes a DataItem stamped with the current time.
 */
package com.dravovia.app.featured.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.mapper.toData
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.core.extensions.mapToModelOrError
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.featured.data.model.TopSoldProductsQuery
import com.dravovia.app.graphql.type.Platform
import com.dravovia.app.graphql.type.ProductConfig
import com.dravovia.app.settings.domain.model.Currency
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class TopSoldProductsRemoteDataSource @Inject constructor(
    @Anonymous
    private val apolloClient: ApolloClient,
    private val timeProvider: TimeProvider,
) {

    fun getTopSoldProducts(
        country: SearchCountryCode,
        currency: Currency
    ): Single<List<DataItem>> {
        // The language sent comes from the country's languageCode, since there is no separate
        // language argument.
        val query = TopSoldProductsQuery(
            productConfig = ProductConfig(
                platform = Optional.present(Platform.ANDROID),
                currency = Optional.present(currency.code),
                language = country.languageCode,
            )
        )
        // A missing topSoldProducts or product list yields null inside the lambda, and null
        // entries are skipped. For example, [a, null] gives one DataItem.
        return apolloClient.query(query)
            .httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
            .errorOnPartialFailure()
            .mapToModelOrError { data ->
                data.topSoldProducts
                    ?.products
                    ?.mapNotNull { it?.itemFragment?.toData(timeProvider.time) }
            }
    }
}
