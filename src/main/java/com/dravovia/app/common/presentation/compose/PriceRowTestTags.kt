/*
 * Holds the tag strings that PriceRow attaches, so UI tests can locate each part.
 */
package com.dravovia.app.common.presentation.compose

object PriceRowTestTags {
    const val container = "DravoviaItemPriceRowContainer"
    const val flag = "DravoviaItemPriceRowFlag"
    const val price = "DravoviaItemPriceRowPrice"
    const val offerLabel = "DravoviaItemPriceRowOfferLabel"
}
