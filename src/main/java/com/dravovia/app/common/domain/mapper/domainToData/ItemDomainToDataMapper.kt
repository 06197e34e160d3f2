/*
 * Maps domain items back to data-layer items, mirroring the data-to-domain conversion. Images,
 * prices and country codes map one to one. The domain favourite flag has no field in DataItem and
 * is not carried over.
 */
package com.dravovia.app.common.domain.mapper.domainToData

import com.dravovia.app.common.data.model.data.DataCountryCode
import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.data.DataItemImage
import com.dravovia.app.common.data.model.data.DataItemPrice
import com.dravovia.app.common.domain.model.DravoviaItem
import com.dravovia.app.common.domain.model.ItemImage
import com.dravovia.app.common.domain.model.ItemPrice
import com.dravovia.app.common.domain.model.PriceCountryCode

internal fun DravoviaItem.toData(): DataItem = DataItem(
	id = this.id,
	title = this.title,
	images = this.images.toData(),
	itemPrices = this.itemPrices.map { it.toData() },
	pricesUpdatedAt = this.pricesUpdatedAt,
	brand = this.brand
)

internal fun List<ItemImage>.toData(): List<DataItemImage> = map {
	DataItemImage(
		large = it.large,
		medium = it.medium,
		small = it.small
	)
}

internal fun ItemPrice.toData(): DataItemPrice = DataItemPrice(
	countryCode = this.countryCode.toData(),
	currency = this.currency,
	price = this.price,
	url = this.url,
	campaign = this.campaign
)

/**
 * This when has no else branch, so every PriceCountryCode value needs its own case here to
 * compile.
 */
internal fun PriceCountryCode.toData(): DataCountryCode = when(this) {
	PriceCountryCode.DE -> DataCountryCode.DE
	PriceCountryCode.IT -> DataCountryCode.IT
	PriceCountryCode.FR -> DataCountryCode.FR
	PriceCountryCode.ES -> DataCountryCode.ES
	PriceCountryCode.EN -> DataCountryCode.EN
	PriceCountryCode.NL -> DataCountryCode.NL
	PriceCountryCode.BE -> DataCountryCode.BE
	PriceCountryCode.PL -> DataCountryCode.PL
	PriceCountryCode.SE -> DataCountryCode.SE
}
