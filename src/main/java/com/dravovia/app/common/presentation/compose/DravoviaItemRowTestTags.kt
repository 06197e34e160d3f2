/*
 * Holds constant test-tag strings for the parts of an item row, so the row and UI tests can refer
 * to the same node identifiers.
 */
package com.dravovia.app.common.presentation.compose

object DravoviaItemRowTestTags {
    const val container = "DravoviaItemRowContainer"
    const val imageSlider = "DravoviaItemRowImageSlider"
    const val title = "DravoviaItemRowTitle"
    const val brand = "DravoviaItemRowBrand"
    const val star = "DravoviaItemRowStar"
    const val visiblePricesLabel = "DravoviaItemRowVisiblePricesLabel"
    const val campaignItemLabel = "CampaignItemLabel"
    const val pricesContainer = "DravoviaItemRowPricesContainer"
    const val skeletonContainer = "SkeletonContainer"
}
