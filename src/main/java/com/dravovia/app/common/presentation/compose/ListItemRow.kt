/*
 * Renders one entry of a mixed list by checking which kind of ListItemViewModel it is and drawing
 * the matching composable: a product row, a login banner, a section header, a search term link, a
 * search suggestion or a retry button. Product rows take their callbacks from the two interaction
 * interfaces, which every caller must pass. The other kinds take optional lambdas that become
 * required only when that kind of item is shown, which checkNotNull enforces during composition.
 * The previews at the end show four of the non-product kinds inside the theme, using stub
 * interactions.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravovia.app.R
import com.dravovia.app.common.presentation.model.BannerViewModel
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ListHeaderViewModel
import com.dravovia.app.common.presentation.model.ListItemViewModel
import com.dravovia.app.common.presentation.model.RetryErrorButtonViewModel
import com.dravovia.app.common.presentation.model.SearchSuggestionViewModel
import com.dravovia.app.common.presentation.model.SearchTermLinkViewModel
import com.dravovia.app.common.presentation.presenter.ItemListUserInteractions
import com.dravovia.app.common.presentation.presenter.ItemListUserInteractionsStub
import com.dravovia.app.common.presentation.presenter.PriceUserInteractions
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.favorites.presentation.view.RetryConnectionErrorListItem

/**
 * The caller's modifier is applied to the product, banner, header and search term branches; the
 * search suggestion and retry branches build their own modifiers and do not use it.
 */
@Composable
fun ListItemRow(
    item: ListItemViewModel,
    priceUserInteractions: PriceUserInteractions,
    itemListUserInteractions: ItemListUserInteractions,
    modifier: Modifier = Modifier,
    onBannerClose: (() -> Unit)? = null,
    onBannerLogin: (() -> Unit)? = null,
    onSearchTermClick: ((SearchTermLinkViewModel) -> Unit)? = null,
    onSearchSuggestionClick: ((SearchSuggestionViewModel) -> Unit)? = null,
    onRetryClick: (() -> Unit)? = null,
) {
    when (item) {
        is DravoviaItemViewModel -> {
            // Bound method references forward price, favorite and image events straight to the
            // interaction objects, so this row holds no state of its own.
            DravoviaItemRow(
                item = item,
                modifier = modifier,
                onPriceSelected = priceUserInteractions::onPriceSelected,
                onFavoriteToggleChanged = itemListUserInteractions::onFavoriteToggleChanged,
                onImageClicked = itemListUserInteractions::onImageClicked,
            )
        }

        is BannerViewModel -> {
            // checkNotNull throws IllegalStateException when the lambda is null, so a list that
            // contains a banner without both callbacks fails at composition instead of showing a
            // banner that does nothing. The check also smart-casts the lambda to non-null so it
            // can be passed on.
            checkNotNull(onBannerClose) { "You should provide callbacks for the login banner" }
            checkNotNull(onBannerLogin) { "You should provide callbacks for the login banner" }
            LoginBanner(onBannerClicked = onBannerLogin, onCloseClicked = onBannerClose, modifier = modifier)
        }

        is ListHeaderViewModel -> {
            // The header text comes from the item's string resource id, not from a literal string.
            Text(
                text = stringResource(id = item.textResourceId),
                modifier = modifier.padding(Dimens.oneAndAHalfGridUnit),
                style = DravoviaTheme.typography.headlineSmall,
            )
        }

        is SearchTermLinkViewModel -> {
            // Same rule as the banner: a search term item without a click handler throws here.
            checkNotNull(onSearchTermClick) { "You should provide callback for search term link" }
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .testTag("SearchTermLink"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // clickable comes before padding, so the padded area is also part of the tap
                // target.
                Text(
                    text = item.term,
                    modifier = modifier
                        .fillMaxWidth()
                        .clickable { onSearchTermClick(item) }
                        .padding(Dimens.twoGridUnit),
                    style = DravoviaTheme.typography.bodyLarge,
                )
                // Draws a divider under each term to separate consecutive links.
                FullHorizontalDivider()
            }
        }

        is SearchSuggestionViewModel -> {
            checkNotNull(onSearchSuggestionClick) { "You should provide callback for search suggestion" }
            // The clickable sits on the whole column, so taps on the icon, the text or the divider
            // all report the suggestion. The test tag lets UI tests find this row.
            Column(
                modifier = Modifier
                    .testTag("SearchSuggestion")
                    .clickable {
                        onSearchSuggestionClick(item)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Vertically centers the search icon against the text so lines of different
                // heights stay aligned.
                Row(
                    modifier = Modifier.padding(Dimens.twoGridUnit),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has a content description from resources for screen readers, and it
                    // is tinted with the theme's text color.
                    Icon(
                        painter = painterResource(id = R.drawable.vector_ic_search),
                        contentDescription = stringResource(id = R.string.a11y_search),
                        tint = DravoviaTheme.colors.text,
                    )
                    // Inside the Row, fillMaxWidth takes the width left after the icon, and the
                    // start padding keeps the text away from the icon.
                    Text(
                        text = item.suggestion,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = Dimens.twoGridUnit),
                        style = DravoviaTheme.typography.bodyLarge,
                    )
                }
                FullHorizontalDivider()
            }
        }

        // This branch compares by equality instead of using a type check, because
        // RetryErrorButtonViewModel is used as a single value, as the last preview also shows.
        RetryErrorButtonViewModel -> {
            checkNotNull(onRetryClick) { "You should provide callback for retry button" }
            RetryConnectionErrorListItem(onRetryClicked = onRetryClick)
        }
    }
}

/**
 * Previews are wrapped in DravoviaTheme so that the typography and colors used above resolve. The
 * header needs no optional callback.
 */
@Preview(showBackground = true)
@Composable
fun ListHeaderPreview() {
    DravoviaTheme {
        ListItemRow(
            item = ListHeaderViewModel(R.string.favorites_empty_state),
            priceUserInteractions = PriceUserInteractionsStub(),
            itemListUserInteractions = ItemListUserInteractionsStub(),
        )
    }
}

@Preview
@Composable
fun SearchTermLinkPreview() {
    DravoviaTheme {
        // Supplies onSearchTermClick because the search term branch would throw without it.
        ListItemRow(
            item = SearchTermLinkViewModel("Term"),
            priceUserInteractions = PriceUserInteractionsStub(),
            itemListUserInteractions = ItemListUserInteractionsStub(),
            onSearchTermClick = {},
        )
    }
}

@Preview
@Composable
fun SearchSuggestionPreview() {
    DravoviaTheme {
        // Supplies onSearchSuggestionClick because the suggestion branch would throw without it.
        ListItemRow(
            item = SearchSuggestionViewModel("Suggestion"),
            priceUserInteractions = PriceUserInteractionsStub(),
            itemListUserInteractions = ItemListUserInteractionsStub(),
            onSearchSuggestionClick = {},
        )
    }
}

@Preview
@Composable
fun RetryConnectionErrorItemInListPreview() {
    DravoviaTheme {
        // Supplies onRetryClick because the retry branch would throw without it.
        ListItemRow(
            item = RetryErrorButtonViewModel,
            priceUserInteractions = PriceUserInteractionsStub(),
            itemListUserInteractions = ItemListUserInteractionsStub(),
            onRetryClick = {},
        )
    }
}
