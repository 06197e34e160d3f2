/*
 * Builds a product-by-id GraphQL query for the Android platform with a language and currency, runs
 * it through the anonymous Apollo client and turns the returned item fragments into DataItem
 * models, each stamped with the current time as its price update moment. The result is an RxJava
 * Single, so the query is sent only when it is subscribed.
 */
package com.dravovia.app.common.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.mapper.toData
import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.core.extensions.mapToModelOrError
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.graphql.type.Platform
import com.dravovia.app.graphql.type.ProductConfig
import com.dravovia.app.search.data.model.SearchByIdQuery
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ItemsByIdRemoteDataSource @Inject constructor(
    @Anonymous private val apolloClient: ApolloClient,
    private val timeProvider: TimeProvider
) {

    /**
     * Fails with GraphQlDataInvalidException when the response has no productsByIdsResults or products. Null products and
     * ones whose mapping gives null are dropped, so the list can be shorter than ids and follows
     * response order.
     */
    fun getItemsById(
        language: String,
        ids: List<String>,
        currency: String,
        allowEmptyPrices: Boolean = false
    ): Single<List<DataItem>> {
        // Currency and platform are wrapped in Optional.present so they are sent as explicit
        // values, while language is passed as a required field.
        val searchByIdQuery = SearchByIdQuery(
            ids = ids,
            productConfig = ProductConfig(
                platform = Optional.present(Platform.ANDROID),
                language = language,
                currency = Optional.present(currency)
            )
        )

        // timeProvider.time is read separately for each product during mapping, so pricesUpdatedAt
        // marks when the response was mapped, not when the request was sent; allowEmptyPrices is
        // passed unchanged to toData.
        return apolloClient.query(searchByIdQuery)
            .errorOnPartialFailure()
            .mapToModelOrError { data ->
                data.productsByIdsResults?.products?.mapNotNull { product ->
                    product?.itemFragment?.toData(
                        pricesUpdatedAt = timeProvider.time,
                        allowEmptyPrices
                    )
                }
            }

    }
}
