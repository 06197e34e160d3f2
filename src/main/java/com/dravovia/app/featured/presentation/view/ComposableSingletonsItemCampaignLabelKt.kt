/*
 * Keeps one composable lambda for each of three campaigns, BlackFriday, PrimeDay and GenericOffer,
 * each drawing ItemCampaignLabel with that campaign.
 */
package com.dravovia.app.featured.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.common.data.model.data.ItemCampaign

internal object ComposableSingletonsItemCampaignLabelKt {

  internal val lambda_1: @Composable () -> Unit = { ItemCampaignLabel(ItemCampaign.BlackFriday) }

  internal val lambda_2: @Composable () -> Unit = { ItemCampaignLabel(ItemCampaign.PrimeDay) }

  internal val lambda_3: @Composable () -> Unit = { ItemCampaignLabel(ItemCampaign.GenericOffer) }
}
