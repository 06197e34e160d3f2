/*
 * Keeps two composable lambdas that draw OfferPriceLabel, one for the BlackFriday campaign and one
 * for PrimeDay.
 */
package com.dravovia.app.featured.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.common.data.model.data.ItemCampaign

internal object ComposableSingletonsOfferPriceLabelKt {

  internal val lambda_1: @Composable () -> Unit = { OfferPriceLabel(ItemCampaign.BlackFriday) }

  internal val lambda_2: @Composable () -> Unit = { OfferPriceLabel(ItemCampaign.PrimeDay) }
}
