package com.dravovia.app.common.data.model.data

import java.io.Serializable

/**
 * Unlike DataItem, images may be null and prices are held elsewhere.
 */
data class DatabaseItem(
    val databaseId: Long,
    val id: String,
    val title: String,
    val brand: String? = null,
    val images: List<DataItemImage>?,
    val pricesUpdatedAt: Long
) : Serializable
