package com.dravovia.app.common.presentation.compose

import androidx.compose.runtime.Composable
import com.dravovia.app.common.domain.model.PriceCountryCode

/**
 * Only the country is set; other price fields keep aDravoviaPrice defaults.
 */
private val PriceRowSample1: @Composable () -> Unit = {
    PriceRow(
        itemPrice = aDravoviaPrice(
            countryCode = PriceCountryCode.ES,
        ),
        onPriceClick = {},
    )
}
