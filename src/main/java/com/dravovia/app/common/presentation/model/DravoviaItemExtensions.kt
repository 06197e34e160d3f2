/*
 * Helpers on item view models that return the best visible price, a price's amount with its
 * currency, and every non-null large image.
 */
package com.dravovia.app.common.presentation.model

import com.dravovia.app.common.domain.model.Price

internal fun DravoviaItemViewModel.getBestItemPrice(): ItemPriceViewModel = visiblePrices.first { it.isBest }

internal fun ItemPriceViewModel.getPrice(): Price = Price(price, currency)

internal fun DravoviaItemViewModel.allLargeImages(): List<String> = this.images.mapNotNull { it.large }
