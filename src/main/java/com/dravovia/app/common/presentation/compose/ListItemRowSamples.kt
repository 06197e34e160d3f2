/*
 * Private composable lambdas that render ListItemRow once for each kind of item model shown here:
 * a list header, a search term link, a search suggestion, and a column mixing item rows with a
 * retry button. Every sample builds fresh PriceUserInteractionsStub and
 * ItemListUserInteractionsStub objects for the interaction parameters.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.dravovia.app.R
import com.dravovia.app.common.presentation.model.ListHeaderViewModel
import com.dravovia.app.common.presentation.model.RetryErrorButtonViewModel
import com.dravovia.app.common.presentation.model.SearchSuggestionViewModel
import com.dravovia.app.common.presentation.model.SearchTermLinkViewModel
import com.dravovia.app.common.presentation.presenter.ItemListUserInteractionsStub
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub

/**
 * The header row takes its title from a string resource id, not from literal text.
 */
private val ListItemRowHeaderSample: @Composable () -> Unit = {
    ListItemRow(
        item = ListHeaderViewModel(R.string.title_top_sold_products),
        priceUserInteractions = PriceUserInteractionsStub(),
        itemListUserInteractions = ItemListUserInteractionsStub(),
    )
}

private val ListItemRowSearchTermLinkSample: @Composable () -> Unit = {
    ListItemRow(
        item = SearchTermLinkViewModel("Play station 5"),
        priceUserInteractions = PriceUserInteractionsStub(),
        itemListUserInteractions = ItemListUserInteractionsStub(),
    )
}

/**
 * This uses the same query text as the link sample, so any difference between the two comes only
 * from the model type.
 */
private val ListItemRowSearchSuggestionSample: @Composable () -> Unit = {
    ListItemRow(
        item = SearchSuggestionViewModel("Play station 5"),
        priceUserInteractions = PriceUserInteractionsStub(),
        itemListUserInteractions = ItemListUserInteractionsStub(),
    )
}

/**
 * The Column stacks the three rows one under another in a single sample.
 */
private val ListItemRowItemsSample: @Composable () -> Unit = {
    Column {
        // The long filler title has a trailing space and shows how a row lays out a title longer
        // than the others in this file.
        ListItemRow(
            item = aDravoviaItem(
                title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod "
            ),
            priceUserInteractions = PriceUserInteractionsStub(),
            itemListUserInteractions = ItemListUserInteractionsStub(),
        )
        // This row is the same as the one above it and shows two item rows next to each other.
        ListItemRow(
            item = aDravoviaItem(
                title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod "
            ),
            priceUserInteractions = PriceUserInteractionsStub(),
            itemListUserInteractions = ItemListUserInteractionsStub(),
        )
        // Only this row passes onRetryClick; the other calls here leave it out.
        ListItemRow(
            item = RetryErrorButtonViewModel,
            priceUserInteractions = PriceUserInteractionsStub(),
            itemListUserInteractions = ItemListUserInteractionsStub(),
            onRetryClick = {},
        )
    }
}
