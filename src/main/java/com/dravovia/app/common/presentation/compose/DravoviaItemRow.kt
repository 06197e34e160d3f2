/*
 * Draws one item as a vertical card: an optional campaign label, a title and optional brand beside
 * a favourite checkbox, an image slider next to a column of prices, an optional visible-countries
 * label and a closing divider. Every piece reads from the single item model, and its isLoading
 * flag goes to the skeleton modifier or the isLoading parameter of the text, icon, price and
 * divider children. User actions are never handled here. They are forwarded through three
 * callbacks that carry the item, so the caller owns any state change. The previews render the row
 * with sample items built by aDravoviaItem and aDravoviaPrice to cover loading, empty and
 * long-content cases.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravovia.app.R
import com.dravovia.app.common.data.model.data.ItemCampaign
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.domain.model.ItemImage
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.presentation.model.ItemSelectedPriceViewModel
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.featured.presentation.view.ItemCampaignLabel

/**
 * Stateless row: nothing is remembered locally, so the favourite state, prices and loading look
 * change only when the caller passes a new item. The caller's modifier is applied first, before
 * the row's own width, background and test tag.
 */
@Composable
fun DravoviaItemRow(
    item: DravoviaItemViewModel,
    modifier: Modifier = Modifier,
    onPriceSelected: (ItemSelectedPriceViewModel) -> Unit,
    onFavoriteToggleChanged: (DravoviaItemViewModel, Boolean) -> Unit,
    onImageClicked: (DravoviaItemViewModel, Int) -> Unit
) {
    // Read once so the same loading flag drives the container tag and every skeleton modifier in
    // this composition.
    val isLoading = item.isLoading
    // The test tag switches between "SkeletonContainer" and "DravoviaItemRowContainer", so UI
    // tests can tell a loading placeholder from a filled row by tag alone.
    Column(
        modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.cardBgColor))
            .testTag(
                if (isLoading) "SkeletonContainer" else "DravoviaItemRowContainer"
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With a null campaign the label is skipped entirely, and the title row's top padding then
        // sits directly under the container top.
        item.campaign?.let { campaign ->
            ItemCampaignLabel(
                campaign = campaign,
                modifier = Modifier.testTag("CampaignItemLabel")
            )
        }

        // Title + Favorite icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.oneAndAHalfGridUnit)
                .padding(top = Dimens.oneAndAHalfGridUnit),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Title + Brand
            Column(
                Modifier
                    .weight(1f)
                    .padding(end = Dimens.oneGridUnit),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Capped at two lines with an ellipsis. Together with weight(1f) on the enclosing
                // column, this keeps a long title from pushing the favourite checkbox off the row.
                Text(
                    text = item.title,
                    modifier = Modifier
                        .testTag("DravoviaItemRowTitle")
                        .skeleton(isLoading),
                    style = DravoviaTheme.typography.labelLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // A null brand emits no Text and no top padding, so the title column shrinks to
                // the title alone.
                item.brand?.let { brand ->
                    Text(
                        text = brand,
                        modifier = Modifier
                            .testTag("DravoviaItemRowBrand")
                            .padding(top = Dimens.halfGridUnit)
                            .skeleton(isLoading),
                        style = DravoviaTheme.typography.labelMedium
                    )
                }
            }
            // Favorite icon
            FavoriteCheckbox(
                checked = item.isFavorite,
                modifier = Modifier
                    .testTag("DravoviaItemRowStar")
                    .skeleton(isLoading),
                onCheckedChange = { selected ->
                    onFavoriteToggleChanged(item, selected)
                }
            )
        }

        // Spacer
        Spacer(Modifier.height(Dimens.oneGridUnit))

        // Image + Prices
        Row(
            Modifier
                .padding(horizontal = Dimens.oneAndAHalfGridUnit),
            horizontalArrangement = Arrangement.spacedBy(Dimens.oneGridUnit),
            verticalAlignment = Alignment.Top
        ) {
            // clearAndSetSemantics with an empty block removes the slider and all its children
            // from the accessibility tree. The 0.4 and 0.6 weights split the row's width left
            // after spacedBy gaps in a 40/60 ratio with the prices. CenterVertically overrides the
            // row's Top alignment for the slider only.
            DravoviaItemImageSlider(
                item = item,
                onImageClicked = onImageClicked,
                modifier = Modifier
                    .clearAndSetSemantics { }
                    .weight(0.4F)
                    .align(Alignment.CenterVertically)
            )

            // The whole item model is passed, not just its prices, because each price click must
            // build a selection that points back to this item.
            PricesContainer(
                model = item,
                onPriceSelected = onPriceSelected,
                modifier = Modifier.weight(0.6F)
            )
        }

        // Label for visible countries
        item.getVisibleCountriesLabelFormattedText(LocalContext.current)?.let { visibleCountriesLabel ->
            Spacer(Modifier.height(Dimens.oneGridUnit))
            // Reached only when getVisibleCountriesLabelFormattedText returns non-null. In that
            // case the spacer above is emitted too, so a null label leaves no extra gap before the
            // bottom spacer.
            Text(
                text = visibleCountriesLabel,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = Dimens.oneAndAHalfGridUnit)
                    .testTag("DravoviaItemRowVisiblePricesLabel")
                    .skeleton(isLoading),
                style = DravoviaTheme
                    .typography
                    .labelSmall
                    .copy(color = DravoviaTheme.colors.textSecondary)
            )
        }

        // Spacer
        Spacer(Modifier.height(Dimens.oneAndAHalfGridUnit))

        // Line
        FullHorizontalDivider(modifier = Modifier.skeleton(isLoading))

    }
}

/**
 * Lays out one PriceRow per entry of visiblePrices, with thin dividers between entries. It reports
 * clicks as an ItemSelectedPriceViewModel made of the item and the entry's position.
 */
@Composable
private fun PricesContainer(
    model: DravoviaItemViewModel,
    onPriceSelected: (ItemSelectedPriceViewModel) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTag("DravoviaItemRowPricesContainer")
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index handed to ItemSelectedPriceViewModel is the position within visiblePrices, not
        // within any fuller price list the item may hold.
        val prices = model.visiblePrices
        prices.forEachIndexed { index, price ->
            PriceRow(
                itemPrice = price,
                onPriceClick = { onPriceSelected(ItemSelectedPriceViewModel(model, index)) },
                isLoading = model.isLoading
            )
            // Draws a divider only between rows. For 3 prices, index 0 and 1 pass the check, since
            // 2 is the last index, so 2 dividers are drawn. An empty list draws neither rows nor
            // dividers.
            if (index < prices.size - 1) {
                // The 0.5.dp height with full width gives a hairline separator, and it gets the
                // same skeleton treatment as the price rows while loading.
                HorizontalDivider(
                    color = colorResource(id = R.color.fullHorizontalDividerColor),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .skeleton(model.isLoading)
                )
            }
        }
    }
}

/**
 * Default preview with two images, so the slider has more than one page to show.
 */
@Preview
@Composable
fun DravoviaItemPreview() {
    DravoviaTheme {
        DravoviaItemRow(
            item = aDravoviaItem(
                images = listOf(
                    "https://storage.pixteller.com/designs/designs-images/2022-09-05/13/t-shirt-production-business-2-631633542f444.png",
                    "https://static.vecteezy.com/system/resources/previews/025/632/288/non_2x/a-black-shirt-with-the-acronym-em-z-on-it-free-png.png"
                ).map { ItemImage(large = it) }
            ),
            onPriceSelected = {},
            onFavoriteToggleChanged = { _, _ -> },
            onImageClicked = { _, _ -> }
        )
    }
}

@Preview
@Composable
fun DravoviaItemFavoritePreview() {
    DravoviaTheme {
        DravoviaItemRow(
            item = aDravoviaItem(isFavorite = true),
            onPriceSelected = {},
            onFavoriteToggleChanged = { _, _ -> },
            onImageClicked = { _, _ -> }
        )
    }
}

@Preview
@Composable
fun DravoviaItemOfferPreview() {
    DravoviaTheme {
        DravoviaItemRow(
            item = aDravoviaItem(itemPrices = listOf(aDravoviaPrice(PriceCountryCode.ES, campaign = ItemCampaign.BlackFriday))),
            onPriceSelected = {},
            onFavoriteToggleChanged = { _, _ -> },
            onImageClicked = { _, _ -> }
        )
    }
}

@Preview
@Composable
fun DravoviaItemWithoutBrandPreview() {
    DravoviaTheme {
        DravoviaItemRow(
            item = aDravoviaItem(brand = ""),
            onPriceSelected = {},
            onFavoriteToggleChanged = { _, _ -> },
            onImageClicked = { _, _ -> }
        )
    }
}


@Preview
@Composable
fun DravoviaItemWithLongTitlePreview() {
    DravoviaTheme {
        DravoviaItemRow(
            item = aDravoviaItem(
                title = "This is a very long title, not enough at that. This is so long that it doesn't fit in one line.",
            ),
            onPriceSelected = {},
            onFavoriteToggleChanged = { _, _ -> },
            onImageClicked = { _, _ -> }
        )
    }
}

/**
 * Builds one price per PriceCountryCode plus an extra FR price with isVisible set to false. This
 * shows how visiblePrices and the countries label handle a price that is marked not visible.
 */
@Preview
@Composable
fun DravoviaItemWithInvisiblePricesPreview() {
    DravoviaTheme {
        DravoviaItemRow(
            item = aDravoviaItem(itemPrices = PriceCountryCode.values().map { aDravoviaPrice(it) } + aDravoviaPrice(PriceCountryCode.FR, isVisible = false)),
            onPriceSelected = {},
            onFavoriteToggleChanged = { _, _ -> },
            onImageClicked = { _, _ -> }
        )
    }
}

/**
 * An empty price list leaves PricesContainer as an empty column, while the slider keeps its 0.4
 * share of the width.
 */
@Preview
@Composable
fun DravoviaItemWithoutPricesPreview() {
    DravoviaTheme {
        DravoviaItemRow(
            item = aDravoviaItem(itemPrices = emptyList()),
            onPriceSelected = {},
            onFavoriteToggleChanged = { _, _ -> },
            onImageClicked = { _, _ -> }
        )
    }
}

/**
 * copy(isLoading = true) turns a normal sample into the loading state, which switches the
 * container tag and every skeleton modifier. The images are emptied so the slider is shown without
 * content.
 */
@Preview
@Composable
fun DravoviaItemLoadingPreview() {
    DravoviaTheme {
        DravoviaItemRow(
            item = aDravoviaItem(images = emptyList()).copy(
                isLoading = true
            ),
            onPriceSelected = {},
            onFavoriteToggleChanged = { _, _ -> },
            onImageClicked = { _, _ -> }
        )
    }
}

/**
 * Both the prices and the images are empty, so the middle row has no data on either side.
 */
@Preview
@Composable
fun DravoviaItemWithoutPricesOrImagesPreview() {
    DravoviaTheme {
        DravoviaItemRow(
            item = aDravoviaItem(
                itemPrices = emptyList(),
                images = emptyList()
            ),
            onPriceSelected = {},
            onFavoriteToggleChanged = { _, _ -> },
            onImageClicked = { _, _ -> }
        )
    }
}
