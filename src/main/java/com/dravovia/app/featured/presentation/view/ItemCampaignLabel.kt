/*
 * Draws a campaign label for an item: a box filled with the campaign's price label color, with its
 * bottom-right corner cut back, and the campaign's item label in white text. Three previews render
 * it inside DravoviaTheme for the Black Friday, Prime Day and Generic Offer campaigns.
 */
package com.dravovia.app.featured.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * Label on an offer card showing the campaign of the item.
 */
@Composable
fun  ItemCampaignLabel(campaign: ItemCampaign, modifier: Modifier = Modifier) {
    // Rectangle with a slanted right edge
    val shape = GenericShape { size, _ ->
        moveTo(0f, 0f)
        // The path runs clockwise from the top-left corner, so the top edge spans the full width.
        lineTo(size.width, 0f)
        // The bottom edge stops 30 short of the right side, in the shape's own size units. For a
        // label 120 wide, the slant runs from (120, 0) down to (90, height).
        lineTo(size.width - 30.dp.value, size.height)
        lineTo(0f, size.height)
        close()
    }

    // The background comes before the padding in the chain, so the shape covers the padded area.
    // The end padding is the largest so the text stays clear of the slanted edge.
    Box(
        modifier = modifier
            .background(colorResource(campaign.priceLabelColor), shape = shape)
            .padding(
                start = Dimens.oneGridUnit,
                top = Dimens.halfGridUnit,
                end = Dimens.oneAndAHalfGridUnit,
                bottom = Dimens.halfGridUnit
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The text is always white, whatever the campaign color, and it comes from the campaign's
        // itemLabel resource.
        Text(
            text = stringResource(campaign.itemLabel),
            style = DravoviaTheme.typography.labelMedium,
            color = Color.White
        )
    }
}

/**
 * Each preview wraps the label in DravoviaTheme so that the theme typography applies.
 */
@Preview(name = "Black Friday", showBackground = true)
@Composable
fun  OfferCardLabelBlackFridayPreview() {
    DravoviaTheme {
        ItemCampaignLabel(campaign = ItemCampaign.BlackFriday)
    }
}

@Preview(name = "Prime Day", showBackground = true)
@Composable
fun  OfferCardLabelPrimeDayPreview() {
    DravoviaTheme {
        ItemCampaignLabel(campaign = ItemCampaign.PrimeDay)
    }
}

@Preview(name = "Generic Offer", showBackground = true)
@Composable
fun  OfferCardLabelGenericOfferPreview() {
    DravoviaTheme {
        ItemCampaignLabel(campaign = ItemCampaign.GenericOffer)
    }
}
