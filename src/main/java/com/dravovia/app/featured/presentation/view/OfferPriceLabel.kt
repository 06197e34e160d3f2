/*
 * Draws the small offer badge shown beside a price: a rounded box colored by the campaign, holding
 * one line of fixed offer text. Two previews show it inside DravoviaTheme for the Black Friday and
 * Prime Day campaigns.
 */
package com.dravovia.app.featured.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravovia.app.R
import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * Small rounded badge next to a price. Its text is the same for every campaign. Only the
 * background changes, and it uses the same priceLabelColor as ItemCampaignLabel, so both labels
 * for one campaign match.
 */
@Composable
fun  OfferPriceLabel(offer: ItemCampaign, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the rounded fill with 5 dp corners covers
    // the padding too. The horizontal padding is twice the vertical padding, which keeps the badge
    // wider than it is tall.
    Box(
        modifier = modifier
            .background(
                colorResource(offer.priceLabelColor),
                RoundedCornerShape(5.dp)
            )
            .padding(
                horizontal = Dimens.halfGridUnit,
                vertical = Dimens.quarterGridUnit
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The text is held to a single line. If the badge is given less width than the text needs,
        // the text is cut off with an ellipsis instead of wrapping to a second line.
        Text(
            text = stringResource(R.string.price_label_offer),
            style = DravoviaTheme.typography.labelSmall,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Only two campaigns have previews here, and both use the same theme as the item campaign label
 * previews.
 */
@Preview(name = "Black Friday", showBackground = true)
@Composable
fun  OfferPriceLabelBlackFridayPreview() {
    DravoviaTheme {
        OfferPriceLabel(offer = ItemCampaign.BlackFriday)
    }
}

@Preview(name = "Prime Day", showBackground = true)
@Composable
fun  OfferPriceLabelPrimeDayPreview() {
    DravoviaTheme {
        OfferPriceLabel(offer = ItemCampaign.PrimeDay)
    }
}
