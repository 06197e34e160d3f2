/*
 * Turns GraphQL item fragments into data-layer items and logs and drops any item or price that
 * lacks required fields. Item conversion sends each price through Price.toData. That in turn
 * resolves the country text with toCountryData and the campaign text with a when. A price that
 * fails is simply left out. The item is kept only if at least one price remains, unless
 * allowEmptyPrices is set.
 */
package com.dravovia.app.common.data.model.mapper

import com.dravovia.app.common.data.model.data.DataCountryCode
import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.data.DataItemImage
import com.dravovia.app.common.data.model.data.DataItemPrice
import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.common.data.model.fragment.ItemFragment
import com.dravovia.app.core.utils.HLog

internal fun ItemFragment.toData(pricesUpdatedAt: Long, allowEmptyPrices: Boolean = false): DataItem? {
	// Null entries and prices rejected by Price.toData are removed before the check below. For
	// example, three prices where one has country "gb" leave two.
	val prices = prices.filterNotNull().mapNotNull { it.toData() }

	// A null allImages rejects the item, but an empty image list passes. When allowEmptyPrices is
	// false, an item whose every price failed returns null.
	if(id.isEmpty() || title.isEmpty() || allImages == null || (prices.isEmpty() && !allowEmptyPrices))  {
		HLog.e("ItemNotMappedError", "Item not mapped: ${this}")
		return null
	}

	return DataItem(
		id = id,
		title = title,
		brand = this.brand,
		images = allImages.mapNotNull { it?.toData() },
		pricesUpdatedAt = pricesUpdatedAt,
		itemPrices = prices
	)
}

internal fun ItemFragment.Price.toData(): DataItemPrice? {
	val (country, currency) = this.country.toCountryData() to this.currency
	if(country == null || currency.isEmpty() || url.isEmpty()) {
		HLog.e("PriceNotMappedError", "ItemPrice not mapped: ${this}")
		return null
	}

	// The campaign text is lowercased before matching, so "PrimeDay" gives PrimeDay. Null or any
	// other text gives no campaign.
	return DataItemPrice(
		countryCode = country,
		currency = currency,
		price = price,
		url = this.url,
		campaign = when(this.inCampaign?.lowercase()) {
			"primeday" -> ItemCampaign.PrimeDay
			"blackfriday" -> ItemCampaign.BlackFriday
			"generic" -> ItemCampaign.GenericOffer
			else -> null
		}
	)
}

/**
 * Only exact lowercase codes match. "FR" or "gb" return null, and the caller then drops that
 * price.
 */
private fun String.toCountryData(): DataCountryCode? = when(this) {
	"fr" -> DataCountryCode.FR
	"es" -> DataCountryCode.ES
	"it" -> DataCountryCode.IT
	"de" -> DataCountryCode.DE
	"en" -> DataCountryCode.EN
	"nl" -> DataCountryCode.NL
	"be" -> DataCountryCode.BE
	"pl" -> DataCountryCode.PL
	"se" -> DataCountryCode.SE
	else -> null
}

internal fun ItemFragment.AllImage.toData(): DataItemImage = DataItemImage(
	large = large,
	medium = medium,
	small = small
)
