package com.dravovia.app.common.data.model.data

import java.io.Serializable

/**
 * databaseId defaults to 0, so callers may omit it; campaign may be null.
 */
data class DatabasePrice(
    val databaseId: Long = 0L,
    val itemId: String,
    val countryCode: DataCountryCode,
    val currency: String,
    val price: Double,
    val url: String,
    val campaign: ItemCampaign?,
) : Serializable
