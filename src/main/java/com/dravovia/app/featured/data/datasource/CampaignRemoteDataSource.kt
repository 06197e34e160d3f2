/*
 * Fetches the current campaign's type and its paged products over GraphQL with an Apollo client.
 * Each call builds a query, sends it, passes the result through errorOnPartialFailure and then
 * mapToModelOrError, and returns a Single. Both calls are independent, so callers need no set
 * order. Product items are converted with the time from TimeProvider, read when each response is
 * mapped.
 */
package com.dravovia.app.featured.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.dravovia.app.common.data.model.mapper.toData
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.core.extensions.mapToModelOrError
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.featured.data.model.CurrentCampaignProductsQuery
import com.dravovia.app.featured.data.model.CurrentCampaignTypeQuery
import com.dravovia.app.featured.data.model.DataItemPage
import com.dravovia.app.featured.domain.model.CampaignType
import com.dravovia.app.graphql.type.Platform
import com.dravovia.app.graphql.type.ProductConfig
import com.dravovia.app.settings.domain.model.Currency
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CampaignRemoteDataSource @Inject constructor(
    @Anonymous
    private val apolloClient: ApolloClient,
    private val timeProvider: TimeProvider,
) {

    /**
     * The campaign or its type may be absent; mapToCampaignType turns that null into
     * CampaignType.None, so no current campaign is a value here, not an error.
     */
    fun getCurrentCampaignType(language: String): Single<CampaignType> = CurrentCampaignTypeQuery(
        language = language
    ).let { query ->
        apolloClient.query(query)
            .errorOnPartialFailure()
            .mapToModelOrError { data ->
                data.getCurrentCampaign?.type.mapToCampaignType()
            }
    }

    /**
     * A null page becomes Optional.Absent, leaving the variable out of the request. NetworkFirst
     * uses the HTTP cache only when the network call fails. Null product entries are dropped:
     * products [a, null, b] gives a page of two items. A missing campaign or product list makes
     * the lambda return null.
     */
    fun getCurrentCampaignProducts(
        page: Int?,
        language: String,
        currency: Currency,
    ): Single<DataItemPage> = CurrentCampaignProductsQuery(
        page = Optional.presentIfNotNull(page),
        productConfig = ProductConfig(
            platform = Optional.present(Platform.ANDROID),
            language = language,
            currency = Optional.present(currency.code),
        )
    ).let { query ->
        apolloClient.query(query)
            .httpFetchPolicy(HttpFetchPolicy.NetworkFirst)
            .errorOnPartialFailure()
            .mapToModelOrError { data ->
                data.getCurrentCampaignProducts?.let { campaignProducts ->
                    campaignProducts.products?.mapNotNull { it?.itemFragment?.toData(timeProvider.time) }
                        ?.let { products ->
                            DataItemPage(
                                list = products,
                                nextPage = campaignProducts.nextPage,
                            )
                        }
                }
            }
    }
}
