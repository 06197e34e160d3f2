/*
 * Lists the featured sections as singleton subtypes and maps each one to a title string resource
 * and to an ItemOrigin.
 */
package com.dravovia.app.featured.domain.usecase

import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.ItemOrigin

sealed class FeaturedSection {
    object BlackFriday : FeaturedSection()
    object PrimeDay : FeaturedSection()
    object TopSold : FeaturedSection()
    object GenericOffers : FeaturedSection()

    /**
     * Both when blocks cover every sealed subtype with no else branch, so a new section will not
     * compile until it has a title here and an origin below.
     */
    fun getTitleResId(): Int {
        return when (this) {
            BlackFriday -> R.string.title_black_friday_offers
            PrimeDay -> R.string.title_prime_day_offers
            TopSold -> R.string.title_top_sold_products
            GenericOffers -> R.string.title_generic_offers
        }
    }

    fun toItemOrigin(): ItemOrigin {
        return when (this) {
            BlackFriday -> ItemOrigin.BLACK_FRIDAY_OFFERS
            PrimeDay -> ItemOrigin.PRIME_OFFERS
            TopSold -> ItemOrigin.TOP_SALES
            GenericOffers -> ItemOrigin.GENERIC_CAMPAIGN_OFFERS
        }
    }
}
