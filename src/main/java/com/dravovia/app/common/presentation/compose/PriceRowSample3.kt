/*
 * Renders a PriceRow for a DE price with the BlackFriday campaign. Other price fields keep
 * aDravoviaPrice defaults, and the click callback is empty.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.runtime.Composable
import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.common.domain.model.PriceCountryCode

private val PriceRowSample3: @Composable () -> Unit = {
    PriceRow(
        itemPrice = aDravoviaPrice(
            countryCode = PriceCountryCode.DE,
            campaign = ItemCampaign.BlackFriday,
        ),
        onPriceClick = {},
    )
}
