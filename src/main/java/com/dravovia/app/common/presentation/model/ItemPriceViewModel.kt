/*
 * Presentation form of one country's price for an item, adding best, visible and expired flags to
 * the domain price fields.
 */
package com.dravovia.app.common.presentation.model

import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.common.domain.model.ItemPrice
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.core.extensions.format
import java.io.Serializable

data class ItemPriceViewModel(
        val countryCode: PriceCountryCode,
        val currency: String,
        val price: Double,
        val url: String,
        val isBest: Boolean,
        val isVisible: Boolean,
        val isExpired: Boolean,
        val campaign: ItemCampaign?
) : Serializable {
    /**
     * Maps back with only the domain fields, so the three display flags are lost.
     */
    fun toDomain() = ItemPrice(
            countryCode,
            currency,
            price,
            url,
            campaign
    )

    /**
     * Log-friendly text giving the country code, the price via format(2), the currency and the
     * URL.
     */
    override fun toString() = "[${countryCode.code}] ${price.format(2)} $currency URL: $url"
}
