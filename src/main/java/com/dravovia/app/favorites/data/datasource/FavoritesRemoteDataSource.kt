/*
 * Talks to the favorites GraphQL API through the authenticated Apollo client, stamping fetched
 * items with the current time. Each call sends a query or mutation and passes it through
 * errorOnPartialFailure. It then uses mapToModelOrError or dataToCompletable to turn the response
 * into a Rx Single or Completable. Favorite ids arrive from the server and are converted to Long,
 * while deletion sends them back as strings. Item prices are stamped with the time from
 * TimeProvider at mapping time, which gives the local store a basis for later staleness checks.
 */
package com.dravovia.app.favorites.data.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.dravovia.app.common.data.model.mapper.toData
import com.dravovia.app.core.di.annotations.Auth
import com.dravovia.app.core.extensions.dataToCompletable
import com.dravovia.app.core.extensions.errorOnPartialFailure
import com.dravovia.app.core.extensions.mapToModelOrError
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.favorites.data.model.AddFavoriteMutation
import com.dravovia.app.favorites.data.model.FavoritesResponse
import com.dravovia.app.favorites.data.model.GetAllFavoritesIdsQuery
import com.dravovia.app.favorites.data.model.GetFavoritesQuery
import com.dravovia.app.favorites.data.model.MigrateFavoriteItemsMutation
import com.dravovia.app.favorites.data.model.RemoveFavoriteMutation
import com.dravovia.app.graphql.type.AddFavoriteInput
import com.dravovia.app.graphql.type.MigrateFavoritesInput
import com.dravovia.app.graphql.type.Platform
import com.dravovia.app.graphql.type.ProductConfig
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FavoritesRemoteDataSource @Inject constructor(
    @Auth private val apolloClient: ApolloClient,
    private val timeProvider: TimeProvider
) {

    /**
     * Builds a productId to favoriteId map from every favorite the user has. Null entries are
     * dropped. If the same product appears twice, toMap keeps the later pair, so [("a", 7), ("a",
     * 9)] yields {a=9}. When getAllUserFavorites is null, the lambda yields null.
     */
    fun getAllFavoritesIds(): Single<Map<String, Long>> =
        apolloClient.query(GetAllFavoritesIdsQuery())
            .errorOnPartialFailure()
            .mapToModelOrError { it.getAllUserFavorites?.filterNotNull()
                ?.map { favorite ->
                    favorite.productId to favorite.favoriteId.toLong()
                }
                ?.toMap()
            }

    /**
     * A response that carries errors next to its `data` is treated as an error.
     */
    fun getFavoritesPage(page: Int, currency: String, language: String): Single<FavoritesResponse> {
        // Platform is always ANDROID and currency is always sent as present, while language is a
        // required field set directly.
        val config = ProductConfig(
            platform = Optional.present(Platform.ANDROID),
            language = language,
            currency = Optional.present(currency),
        )
        // timeProvider.time is read once per product inside the lambda, so items in one page can
        // carry slightly different timestamps. Products whose toData returns null are skipped, and
        // nextPage is copied from the server unchanged.
        return apolloClient.query(GetFavoritesQuery(config, page))
            .errorOnPartialFailure()
            .mapToModelOrError { response ->
                response.getUserFavorites?.let { res ->
                    FavoritesResponse(
                        items = res.products.mapNotNull { product ->
                            product.itemFragment.toData(
                                pricesUpdatedAt = timeProvider.time
                            )
                        },
                        nextPage = res.nextPage
                    )
                }
            }
    }

    /**
     * A response that carries errors next to its `data` is treated as an error.
     * The favorite id is returned only when the response refers to the requested product.
     */
    fun addFavorite(productId: String, productTitle: String): Single<Long> =
        apolloClient.mutation(
            AddFavoriteMutation(AddFavoriteInput(productTitle, productId))
        )
            .errorOnPartialFailure()
            .mapToModelOrError { response ->
                response.addFavoriteItem?.favoriteId
                    ?.takeIf { response.addFavoriteItem?.productId == productId }
                    ?.toLong()
            }

    /**
     * Sends every item in one migration mutation rather than one request per item. The response is
     * keyed by productId, with null entries dropped and the last pair kept for duplicate product
     * ids.
     */
    fun addFavorites(list: List<AddFavoriteItemParams>) =
        apolloClient.mutation(MigrateFavoriteItemsMutation(
            MigrateFavoritesInput(
                list = Optional.present(list.map { params ->
                    AddFavoriteInput(
                        productId = params.productId,
                        productTitle = params.productTitle
                    )
                })
            )
        ))
            .errorOnPartialFailure()
            .mapToModelOrError { response ->
                response.migrateFavoriteItems.filterNotNull()
                    .map { Pair(it.productId, it.favoriteId.toLong()) }
                    .toMap()
            }

    /**
     * The Completable succeeds only when removeFavoriteItem.ok is exactly true. A null payload or
     * a null ok counts as false, just like ok == false.
     */
    fun deleteFavoriteWithFavoriteId(favoriteId: Long): Completable =
        apolloClient.mutation(RemoveFavoriteMutation(favoriteId.toString()))
            .errorOnPartialFailure()
            .dataToCompletable { response -> response.removeFavoriteItem?.ok == true }

    /**
     * Carries only the two fields that addFavorites copies into each AddFavoriteInput.
     */
    data class AddFavoriteItemParams(
        val productId: String,
        val productTitle: String
    )

}
