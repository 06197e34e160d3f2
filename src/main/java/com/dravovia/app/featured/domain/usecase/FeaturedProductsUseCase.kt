package com.dravovia.app.featured.domain.usecase

import com.dravovia.app.featured.domain.model.CampaignType

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/**
 * Use case to decide which featured products to show to the user.
 * It will first query for an active campaign, and then will retrieve the top sold products
 * when no active campaign is present or in case of error in last API call.
 */
class FeaturedProductsUseCase @Inject constructor(
    private val campaignUseCase: CampaignUseCase,
    private val topSoldProductsUseCase: TopSoldProductsUseCase
) {

    /**
     * Cached across calls. Unknown means not yet fetched or the last fetch failed, and triggers a
     * new query; any other value is reused for the life of this instance.
     */
    private var currentCampaign = CampaignType.Unknown

    /**
     * Retrieves the proper set of [FeaturedProducts] to be display in the featured section
     * to be display in the UI.
     * It starts by checking if a campaign is active, and if not, gets the top sold products.
     * @param page int with the page to be get, this will be only valid if a campaign is active.
     * @return Single wrapping a [FeaturedProducts]
     */
    fun getFeaturedProducts(page: Int): Single<FeaturedProducts> =
        getCurrentCampaignType().flatMap { campaignType ->
            when(campaignType) {
                // All campaign types use the same campaign products query; only the section
                // differs. page is honoured only on these branches.
                CampaignType.BlackFriday -> campaignUseCase.getCurrentCampaignProducts(page = page)
                    .map{ FeaturedProducts(
                        featuredSection = FeaturedSection.BlackFriday,
                        products = it.list,
                        nextPage = it.nextPage
                    ) }
                CampaignType.PrimeDay -> campaignUseCase.getCurrentCampaignProducts(page = page)
                    .map{ FeaturedProducts(
                        featuredSection = FeaturedSection.PrimeDay,
                        products = it.list,
                        nextPage = it.nextPage
                    ) }
                CampaignType.Generic -> campaignUseCase.getCurrentCampaignProducts(page = page)
                    .map{ FeaturedProducts(
                        featuredSection = FeaturedSection.GenericOffers,
                        products = it.list,
                        nextPage = it.nextPage
                    ) }
                // Top sold ignores page and sets nextPage to null, so it yields a single page.
                CampaignType.Unknown, CampaignType.None -> topSoldProductsUseCase.getTopSoldProducts()
                    .map{ FeaturedProducts(
                        featuredSection = FeaturedSection.TopSold,
                        products = it,
                        nextPage = null
                    ) }
            }
        }

    /**
     * Checks what is the current active campaing.
     * If [currentCampaign] is [CampaignType.Unknown], it will query the API for the active campaing.
     * Otherwise, it will use the stored value, this saves some unnecessary API calls.
     * However, if the API call fails, then it returns a [CampaignType.Unknown] instead,
     * in this case the [getFeaturedProducts] function will make a Top Sold query.
     * @return a Single wrapping a [CampaignType] containing the current active campaign as last check.
     */
    private fun getCurrentCampaignType() = Single.fromCallable {
        // fromCallable reads currentCampaign at subscription time, not when this method is called;
        // flatMap then subscribes to the chosen Single.
        when (currentCampaign){
            CampaignType.Unknown -> {
                campaignUseCase.getCurrentCampaignType()
                    .doOnSuccess{
                        // Only successes are stored. Errors become Unknown without being stored,
                        // so the next call queries again.
                        currentCampaign = it
                    }
                    .onErrorReturn { CampaignType.Unknown }
            }
            else -> Single.just(currentCampaign)
        }}.flatMap {it}

}
