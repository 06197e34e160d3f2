/*
 * An item with its images, per-country prices, price timestamp and favorite flag; brand defaults
 * to null and favorite to false.
 */
package com.dravovia.app.common.domain.model

import java.io.Serializable

data class DravoviaItem(
    val id: String,
    val title: String,
    val brand: String? = null,
    val images: List<ItemImage>,
    val pricesUpdatedAt: Long,
    val isFavorite: Boolean = false,
    val itemPrices: List<ItemPrice>
) : Serializable {
    /**
     * Debug text of id, title and brand; a null brand prints as "null".
     */
    override fun toString() = "[$id] $title - $brand"
}
