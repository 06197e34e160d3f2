/*
 * Retrofit endpoint removing one favorite: it sends a DELETE with the product id as a query
 * parameter and returns a Completable.
 */
package com.dravovia.app.favorites.data.datasource

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE
import retrofit2.http.Query

interface FavoritesRemoteDataSourceRetrofit {
    @DELETE("product/favorites")
    fun deleteFavorite(
        @Query("product_id") productId: String
    ): Completable
}
