/*
 * Loads the top sold products for the current search country and selected currency, and marks
 * which of them are favorites. The remote request and the favorite-id lookup are zipped, so a
 * result is emitted only once both succeed, and the Single fails if either fails.
 */
package com.dravovia.app.featured.domain.usecase

import com.dravovia.app.common.domain.mapper.dataToDomain.toDomain
import com.dravovia.app.common.domain.model.DravoviaItem
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase
import com.dravovia.app.featured.data.datasource.TopSoldProductsRemoteDataSource
import com.dravovia.app.settings.domain.usecase.SettingsUseCase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles

import javax.inject.Inject

class TopSoldProductsUseCase @Inject constructor(
    private val topSoldProductsRemoteDataSource: TopSoldProductsRemoteDataSource,
    private val settingsUseCase: SettingsUseCase,
    private val favoritesUseCase: FavoritesUseCase,
) {
    fun getTopSoldProducts(): Single<List<DravoviaItem>> {
        // Country and currency are read when this method is called, not when the returned Single
        // is subscribed.
        return Singles.zip(
            topSoldProductsRemoteDataSource.getTopSoldProducts(
                country = settingsUseCase.searchCountryCode,
                currency = settingsUseCase.selectedCurrency
            ),
            favoritesUseCase.retrieveAllFavoriteItemIds()
        ).map { (list, favorites) ->
            list.map {
                // An item is marked as a favorite only when its id is among the favorite ids;
                // otherwise isFavorite is false.
                it.toDomain(isFavorite = it.id in favorites)
            }
        }
    }
}
