/*
 * One country's price for an item: currency, amount, link and an optional campaign.
 */
package com.dravovia.app.common.data.model.data

import java.io.Serializable

data class DataItemPrice(
    val countryCode: DataCountryCode,
    val currency: String,
    val price: Double,
    val url: String,
    val campaign: ItemCampaign?
) : Serializable
