package com.dravovia.app.featured.domain.usecase

import com.dravovia.app.common.domain.model.DravoviaItem

/**
 * Class that represent a set of [DravoviaItem]
 * produced by the [FeaturedProductsUseCase].
 */
data class FeaturedProducts(
    /**
     * Represents the feature section that this set of products belongs.
     */
    val featuredSection: FeaturedSection,
    /**
     * Represents a list of items that can be displayed on a main screen UI.
     * Retrieved by Top Sold query, or campaign query
     */
    val products: List<DravoviaItem>,
    /**
     * An int with the next page to be query out of [products].
     */
    val nextPage: Int?
)
