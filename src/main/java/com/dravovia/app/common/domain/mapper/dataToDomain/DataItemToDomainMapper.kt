/*
 * Converts data-layer items into domain items field by field. The favourite flag comes from the
 * caller because DataItem does not carry it. Images and prices are mapped list by list, and each
 * country code goes through a when with one branch per value. Campaign is passed through as the
 * same value.
 */
package com.dravovia.app.common.domain.mapper.dataToDomain

import com.dravovia.app.common.data.model.data.DataCountryCode
import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.data.DataItemImage
import com.dravovia.app.common.data.model.data.DataItemPrice
import com.dravovia.app.common.domain.model.DravoviaItem
import com.dravovia.app.common.domain.model.ItemImage
import com.dravovia.app.common.domain.model.ItemPrice
import com.dravovia.app.common.domain.model.PriceCountryCode

internal fun DataItem.toDomain(isFavorite: Boolean): DravoviaItem = DravoviaItem(
	id = id,
	title = title,
	images = this.images.toDomain(),
	itemPrices = itemPrices.map { it.toDomain() },
	pricesUpdatedAt = pricesUpdatedAt,
	brand = brand,
	isFavorite = isFavorite
)

internal fun List<DataItemImage>.toDomain(): List<ItemImage> =
	map {
		ItemImage(
			large = it.large,
			medium = it.medium,
			small = it.small
		)
	}

internal fun DataItemPrice.toDomain(): ItemPrice = ItemPrice(
	countryCode = countryCode.toDomain(),
	currency = this.currency,
	price = this.price,
	url = url,
	campaign = campaign
)

/**
 * This when is used as an expression and has no else branch. Adding a DataCountryCode value
 * without a case here stops the build.
 */
internal fun DataCountryCode.toDomain(): PriceCountryCode = when(this) {
	DataCountryCode.DE -> PriceCountryCode.DE
	DataCountryCode.IT -> PriceCountryCode.IT
	DataCountryCode.FR -> PriceCountryCode.FR
	DataCountryCode.ES -> PriceCountryCode.ES
	DataCountryCode.EN -> PriceCountryCode.EN
	DataCountryCode.NL -> PriceCountryCode.NL
	DataCountryCode.BE -> PriceCountryCode.BE
	DataCountryCode.PL -> PriceCountryCode.PL
	DataCountryCode.SE -> PriceCountryCode.SE
}
