/*
 * Resolves the selected visible price once at construction; an out-of-range index throws there.
 */
package com.dravovia.app.common.presentation.model

import java.io.Serializable

data class ItemSelectedPriceViewModel(
        val item: DravoviaItemViewModel,
        val selectedPriceIndex: Int
) : Serializable {
    val price: ItemPriceViewModel =  item.visiblePrices[selectedPriceIndex]
}
