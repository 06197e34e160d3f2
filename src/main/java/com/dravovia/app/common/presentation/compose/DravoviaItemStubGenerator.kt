/*
 * Builds stub item and price view models with default values for previews and placeholder content.
 * The item builder creates its prices through the price builder.
 */
package com.dravovia.app.common.presentation.compose

import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.common.domain.model.ItemImage
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.usecase.ItemOrigin
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ItemPriceViewModel

/**
 * With the defaults, prices come from the first numPrices country codes in enum order and are
 * sorted by ascending price. A numPrices above the enum size yields every code. Passing images
 * directly ignores numImages. The origin is always BLACK_FRIDAY_OFFERS.
 */
fun aDravoviaItem(
    id: String = "AAA",
    numPrices: Int = 4,
    numImages: Int = 4,
    title: String = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod ",
    brand: String? = "Lorem ipsum",
    images: List<ItemImage> = List(numImages) { ItemImage() },
    itemPrices: List<ItemPriceViewModel> = PriceCountryCode
        .values()
        .take(numPrices)
        .map { aDravoviaPrice(it) }
        .sortedBy { it.price },
    pricesUpdatedAt: Long = 2134,
    isFavorite: Boolean = false,
    isLoading: Boolean = false
) = DravoviaItemViewModel(
    id = id,
    title = title,
    brand = brand,
    images = images,
    pricesUpdatedAt = pricesUpdatedAt,
    isFavorite = isFavorite,
    origin = ItemOrigin.BLACK_FRIDAY_OFFERS,
    isLoading = isLoading,
    itemPrices = itemPrices
)

/**
 * Each call picks its price at random from three values, so repeated calls can produce different
 * prices and orderings. The currency is fixed to EUR and isBest is always false.
 */
fun aDravoviaPrice(
    countryCode: PriceCountryCode,
    isVisible: Boolean = true,
    isExpired: Boolean = false,
    campaign: ItemCampaign? = null
) = ItemPriceViewModel(
    countryCode = countryCode,
    currency = "EUR",
    price = listOf(345.9, 300.0, 348.53).random(),
    url = "",
    isBest = false,
    isVisible = isVisible,
    isExpired = isExpired,
    campaign = campaign,
)
