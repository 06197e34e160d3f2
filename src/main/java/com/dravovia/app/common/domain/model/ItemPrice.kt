/*
 * One price of an item in one country, with its currency, link and an optional campaign.
 */
package com.dravovia.app.common.domain.model

import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.core.extensions.format
import java.io.Serializable

data class ItemPrice(
    val countryCode: PriceCountryCode,
    val currency: String,
    val price: Double,
    val url: String,
    val campaign: ItemCampaign?
) : Serializable {
    /**
     * Shows the lowercase country code in brackets, so FR prints as "[fr]", then the price passed
     * through format(2).
     */
    override fun toString() = "[${countryCode.code}] ${price.format(2)} $currency URL: $url"
}
