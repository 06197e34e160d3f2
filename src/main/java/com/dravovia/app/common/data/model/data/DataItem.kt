/*
 * Serializable item with title, optional brand, images, per-country prices and a timestamp for
 * those prices.
 */
package com.dravovia.app.common.data.model.data

import java.io.Serializable

data class DataItem(
    val id: String,
    val title: String,
    val brand: String? = null,
    val images: List<DataItemImage>,
    val pricesUpdatedAt: Long,
    val itemPrices: List<DataItemPrice>
) : Serializable
