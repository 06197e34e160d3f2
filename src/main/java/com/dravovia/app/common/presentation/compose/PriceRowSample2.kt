/*
 * Renders a PriceRow for an IT price with isInUserCountry set to true and an empty click callback.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.runtime.Composable
import com.dravovia.app.common.domain.model.PriceCountryCode

private val PriceRowSample2: @Composable () -> Unit = {
    PriceRow(
        itemPrice = aDravoviaPrice(
            countryCode = PriceCountryCode.IT,
            isInUserCountry = true,
        ),
        onPriceClick = {},
    )
}
