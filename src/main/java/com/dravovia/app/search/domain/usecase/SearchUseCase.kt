/*
 * Builds one page of domain search results by running the remote search and the favorite-id lookup
 * together, then flagging each returned item by whether its id is among the favorite ids. Language
 * and currency are read from settings when the method is called. The optional country code is
 * passed straight to the data source.
 */
package com.dravovia.app.search.domain.usecase

import com.dravovia.app.common.domain.mapper.dataToDomain.toDomain
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase
import com.dravovia.app.search.data.datasource.SearchRemoteDataSource
import com.dravovia.app.search.domain.model.DomainSearchResponse
import com.dravovia.app.search.domain.model.toDomain
import com.dravovia.app.settings.domain.usecase.SettingsUseCase

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles

import javax.inject.Inject

class SearchUseCase @Inject constructor(
    private val searchRemoteDataSource: SearchRemoteDataSource,
    private val settingsUseCase: SettingsUseCase,
    private val favoritesUseCase: FavoritesUseCase
) {

    fun getSearchResults(
        searchTerm: String, page: Int,
        searchCountryCode: SearchCountryCode? = null
    ): Single<DomainSearchResponse> {
        val currency = settingsUseCase.selectedCurrency
        // Singles.zip waits for both sources, and an error from either one fails the combined
        // Single, so a failed favorites lookup also fails the search.
        return Singles.zip(
            searchRemoteDataSource.getSearchResults(
                searchTerm,
                page,
                settingsUseCase.searchCountryCode.languageCode,
                currency,
                searchCountryCode
            ),
            favoritesUseCase.retrieveAllFavoriteItemIds()
        )
            .map { (searchResponse, favoriteIds) ->
                val itemList = searchResponse.results.map { item ->
                    item.toDomain(favoriteIds.contains(item.id))
                }
                searchResponse.toDomain(itemList)
            }
    }

}
