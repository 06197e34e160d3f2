/*
 * Renders a PriceRow for a PL price with the BlackFriday campaign and an empty click callback.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.common.domain.model.PriceCountryCode

/**
 * This is the only sample that passes a modifier. It sets the row to a fixed 180.dp width, so the
 * price content lays out within that width.
 */
private val PriceRowSample4: @Composable () -> Unit = {
    PriceRow(
        itemPrice = aDravoviaPrice(
            countryCode = PriceCountryCode.PL,
            campaign = ItemCampaign.BlackFriday,
        ),
        onPriceClick = {},
        modifier = Modifier.width(180.dp)
    )
}
