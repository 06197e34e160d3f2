/*
 * Apollo fragment data for one item, with its images in three sizes and its prices; list elements
 * may be null.
 */
package com.dravovia.app.common.data.model.fragment

import com.apollographql.apollo3.api.Fragment

data class ItemFragment(
    val id: String,
    val title: String,
    val brand: String?,
    val allImages: List<AllImage?>?,
    val prices: List<Price?>
) : Fragment.Data {
    data class AllImage(
        val small: String?,
        val medium: String?,
        val large: String?,
    )

    /**
     * country and inCampaign are plain strings here, unlike DatabasePrice's DataCountryCode and
     * ItemCampaign.
     */
    data class Price(
        val country: String,
        val price: Double,
        val currency: String,
        val url: String,
        val inCampaign: String?
    )
}
