package com.dravovia.app.featured.domain.usecase

import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase
import com.dravovia.app.featured.data.datasource.CampaignRemoteDataSource
import com.dravovia.app.featured.domain.model.CampaignType
import com.dravovia.app.settings.domain.usecase.SettingsUseCase
import com.dravovia.app.common.domain.mapper.dataToDomain.toDomain

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles

import javax.inject.Inject

/**
 * Use case to directly access Campaign related API calls and apply it to all other layers
 */
class CampaignUseCase @Inject constructor(
    private val campaignRemoteDataSource: CampaignRemoteDataSource,
    private val settingsUseCase: SettingsUseCase,
    private val favoritesUseCase: FavoritesUseCase
)
{

    /**
     * Queries the API to retrieve the current active campaign, also applies domain model mapping
     * @return Single with [CampaignType]
     */
    fun getCurrentCampaignType(): Single<CampaignType> =
        campaignRemoteDataSource.getCurrentCampaignType(settingsUseCase.searchCountryCode.languageCode)

    /**
     * Retrieves a page list of the current campaign items, using the language code
     * of the search country set in the settings.
     * Besides retrieving the products, it also marks the favorite items.
     * @param page will retrieve the appropriate page of result set.
     * @return Single with [ItemPage]
     */
    fun getCurrentCampaignProducts(page: Int): Single<ItemPage> =
        Singles.zip(
            campaignRemoteDataSource.getCurrentCampaignProducts(
                page,
                settingsUseCase.searchCountryCode.languageCode,
                settingsUseCase.selectedCurrency
            ),
            favoritesUseCase.retrieveAllFavoriteItemIds()
        ).map { (dataPage, favoriteIds) ->
            val list = dataPage.list.map { item ->
                item.toDomain(isFavorite = favoriteIds.contains(item.id))
            }
            // Both sources are requested together by zip; if either fails, the resulting Single
            // fails with that error. An item is marked favorite only when its id is among
            // favoriteIds, so with no favorites every item is unmarked. Item order and nextPage
            // are kept as the data layer returned them.
            ItemPage(list = list, nextPage = dataPage.nextPage)
        }

}
