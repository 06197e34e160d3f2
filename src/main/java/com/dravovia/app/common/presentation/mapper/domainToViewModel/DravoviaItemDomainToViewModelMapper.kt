/*
 * Converts a domain item and its prices into view models for display. The first price in the list
 * is marked best. Each price is marked visible when its country is in the given list. All prices
 * are marked expired together when a time provider is given and the update timestamp is old
 * enough.
 */
package com.dravovia.app.common.presentation.mapper.domainToViewModel

import com.dravovia.app.common.domain.model.DravoviaItem
import com.dravovia.app.common.domain.model.ItemPrice
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.usecase.ItemOrigin
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ItemPriceViewModel
import com.dravovia.app.core.Constants
import com.dravovia.app.core.extensions.diffInHours
import com.dravovia.app.core.utils.TimeProvider

internal fun DravoviaItem.toViewModel(
    visibleCountries: List<PriceCountryCode>,
    origin: ItemOrigin,
    timeProvider: TimeProvider? = null,
): DravoviaItemViewModel {
    // With no time provider, prices are never expired. Otherwise they expire once diffInHours
    // between the provider's time and pricesUpdatedAt reaches CACHED_PRICES_EXPIRE_TIME_HOURS.
    val isExpired = timeProvider?.let {
        it.time.diffInHours(pricesUpdatedAt) >= Constants.CACHED_PRICES_EXPIRE_TIME_HOURS
    } ?: false
    // Only index 0 is flagged best, whether or not it is visible. An empty price list yields no
    // best price at all.
    val itemPricesViewModels = itemPrices.mapIndexed { index, itemPrice ->
        itemPrice.toViewModel(index == 0, visibleCountries.contains(itemPrice.countryCode), isExpired)
    }
    return DravoviaItemViewModel(id, title, brand, images, pricesUpdatedAt, isFavorite, origin, itemPrices = itemPricesViewModels)
}

internal fun ItemPrice.toViewModel(isBest: Boolean, isVisible: Boolean, isExpired: Boolean): ItemPriceViewModel =
    with(this) {
        ItemPriceViewModel(countryCode, currency, price, url, isBest, isVisible, isExpired, campaign)
    }
