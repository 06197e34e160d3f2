/*
 * Draws one tappable price row: a country flag, the formatted price or an expired notice, an
 * optional campaign label, and a right-aligned buy caption. The isLoading flag drives three things
 * together: taps are ignored, the flag loses its border backing, and the flag, price and buy text
 * are covered by skeleton placeholders from Modifier.skeleton. Tags from PriceRowTestTags are
 * attached to the container, flag, price and offer label so that tests can find them.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravovia.app.R
import com.dravovia.app.common.presentation.model.ItemPriceViewModel
import com.dravovia.app.common.presentation.model.contentDescriptionStringId
import com.dravovia.app.common.presentation.model.flagResourceId
import com.dravovia.app.common.presentation.model.formatted
import com.dravovia.app.common.presentation.model.getPrice
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.featured.presentation.view.OfferPriceLabel

/**
 * onPriceClick is invoked only when isLoading is false. The caller's modifier comes first in the
 * chain, so the caller's sizing or padding wraps the background and the click area.
 */
@Composable
fun PriceRow(
    itemPrice: ItemPriceViewModel,
    onPriceClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    Column(
        modifier = modifier
            .background(DravoviaTheme.colors.background)
            .then(if (!isLoading) Modifier.clickable { onPriceClick.invoke() } else Modifier)
            .testTag(PriceRowTestTags.container)
            .padding(Dimens.oneAndAHalfGridUnit),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag image and its spoken description are both looked up from countryCode, so
            // screen readers announce the country.
            val countryFlag = painterResource(itemPrice.countryCode.flagResourceId())
            val countryFlagDescription = stringResource(itemPrice.countryCode.contentDescriptionStringId())
            Image(
                painter = countryFlag,
                contentDescription = countryFlagDescription,
                modifier = Modifier
                    .testTag(PriceRowTestTags.flag)
                    .height(Dimens.twoGridUnit)
                    .then(
                        if (!isLoading) Modifier.background(colorResource(R.color.flagBorderColor)) else Modifier
                    )
                    .skeleton(visible = isLoading)
                    .padding(.5.dp),
                contentScale = ContentScale.Fit
            )

            Spacer(Modifier.width(Dimens.oneGridUnit))
            // Expired takes precedence: getPrice is never called for an expired item, and the text
            // reads price_expired instead.
            val priceText = if (itemPrice.isExpired) {
                stringResource(R.string.price_expired)
            } else {
                itemPrice.getPrice().formatted()
            }
            Text(
                text = priceText,
                modifier = Modifier
                    .testTag(PriceRowTestTags.price)
                    .skeleton(visible = isLoading),
                style = DravoviaTheme.typography.bodySmall
            )

            Spacer(Modifier.width(Dimens.oneGridUnit))

            // When campaign is null, both the label and its trailing spacer are skipped. The buy
            // text then follows the price's spacer directly.
            itemPrice.campaign?.let {
                OfferPriceLabel(
                    offer = it,
                    modifier = Modifier.testTag(PriceRowTestTags.offerLabel)
                )

                Spacer(Modifier.width(Dimens.oneGridUnit))
            }

            val buyText = stringResource(R.string.buy)

            // weight(1f) gives this text all the width the row has left. wrapContentWidth(End)
            // then pushes the text to the right edge of that space. With one line and an ellipsis,
            // it truncates rather than wraps on narrow rows. clearAndSetSemantics hides it from
            // accessibility, so only the flag description and price are read out.
            Text(
                text = buyText,
                modifier = Modifier
                    .weight(1f)
                    .clearAndSetSemantics { }
                    .wrapContentWidth(Alignment.End, unbounded = false)
                    .skeleton(visible = isLoading),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DravoviaTheme.typography.labelSmall
            )
        }
    }
}

@Preview
@Composable
fun PriceRowPreview() {
    DravoviaTheme {
    }
}

@Preview
@Composable
fun PriceRowExpiredPreview() {
    DravoviaTheme {
    }
}

@Preview
@Composable
fun PriceRowOfferPreview() {
    DravoviaTheme {
    }
}

@Preview
@Composable
fun PriceRowOfferSmallcreenPreview() {
    DravoviaTheme {
    }
}

@Preview
@Composable
fun PriceRowOfferVerySmallScreenPreview() {
    DravoviaTheme {
    }
}

@Preview
@Composable
fun PriceRowLoadingPreview() {
    DravoviaTheme {
    }
}
