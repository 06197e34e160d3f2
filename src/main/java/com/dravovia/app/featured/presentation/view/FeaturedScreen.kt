/*
 * Renders the featured list screen from a FeaturedState and sends user actions back through the
 * two interaction objects. FeaturedScreen chooses empty, loading or list content from
 * state.listState and wraps it in a pull-to-refresh Box, while FeaturedList draws rows and asks
 * for more pages near the end. One LazyListState is created at the top and shared by the list and
 * the scroll-to-top effect. Its previews show samples inside DravoviaTheme.
 */
package com.dravovia.app.featured.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravovia.app.R
import com.dravovia.app.common.presentation.compose.EmptyStateScreen
import com.dravovia.app.common.presentation.compose.DravoviaItemListLoadingScreen
import com.dravovia.app.common.presentation.compose.ListItemRow
import com.dravovia.app.common.presentation.compose.effects.LoadMoreWhenReachingEndOfTheListEffect
import com.dravovia.app.common.presentation.model.ListItemViewModel
import com.dravovia.app.common.presentation.presenter.PriceUserInteractions
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.featured.presentation.presenter.FeaturedListState
import com.dravovia.app.featured.presentation.presenter.FeaturedState
import com.dravovia.app.featured.presentation.presenter.FeaturedUserInteractions

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
fun FeaturedScreen(
    state: FeaturedState,
    featuredUserInteractions: FeaturedUserInteractions,
    priceUserInteractions: PriceUserInteractions
) {
    // The spinner state comes only from the list state, so the indicator stays visible until the
    // list leaves RefreshingList. A pull must pass 120dp before onRefresh fires.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.listState is FeaturedListState.RefreshingList,
        onRefresh = featuredUserInteractions::onRefresh,
        refreshThreshold = 120.dp
    )

    // This LazyListState is hoisted above the when branch, so the scroll position survives a
    // switch between FeaturedListList and RefreshingList, which both render FeaturedList with it.
    val listState = rememberLazyListState()

    // Scroll back to the top when requested and report once done
    LaunchedEffect(state.shouldScrollToTop) {
        // The effect restarts only when the flag's value changes, including a change back to
        // false, which the check ignores. A second request while the flag is still true therefore
        // scrolls nowhere unless the flag is cleared first.
        if (state.shouldScrollToTop) {
            listState.scrollToItem(0)
            featuredUserInteractions.onScrolledToTop()
        }
    }

    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .testTag("FeaturedContentContainer")
            .semantics {
                // Exposes the testTag values as resource ids, so UI Automator-style tests outside
                // Compose can find these nodes.
                testTagsAsResourceId = true
            }
    ) {
        // During RefreshingList the previous items stay on screen, but hasMorePages is forced to
        // false so no page load starts while a refresh is running.
        when (state.listState) {
            is FeaturedListState.EmptyListState -> EmptyStateScreen(
                imageRes = R.drawable.img_logo_call_to_action,
                modifier = Modifier
                    .testTag("FeaturedEmptyState")
            )

            is FeaturedListState.FeaturedListList -> FeaturedList(
                list = state.listState.list,
                hasMorePages = state.listState.hasMorePages,
                state = listState,
                featuredUserInteractions = featuredUserInteractions,
                priceUserInteractions = priceUserInteractions
            )

            is FeaturedListState.Loading -> DravoviaItemListLoadingScreen()
            is FeaturedListState.RefreshingList -> FeaturedList(
                list = state.listState.list,
                hasMorePages = false,
                state = listState,
                featuredUserInteractions = featuredUserInteractions,
                priceUserInteractions = priceUserInteractions
            )
        }

        // Declared after the content inside the Box, so it draws on top of the list, centred at
        // the top edge.
        PullRefreshIndicator(
            state.listState is FeaturedListState.RefreshingList,
            pullRefreshState,
            Modifier
                .align(Alignment.TopCenter)
                .testTag("FeaturedScreenPullToRefreshIndicator"),
            backgroundColor = DravoviaTheme.colors.primary,
            contentColor = DravoviaTheme.colors.onPrimary
        )
    }
}

/**
 * Shows the items in a LazyColumn driven by the caller's LazyListState and hooks the load-more
 * effect to that same state.
 */
@Composable
private fun FeaturedList(
    list: List<ListItemViewModel>,
    state: LazyListState,
    hasMorePages: Boolean,
    featuredUserInteractions: FeaturedUserInteractions,
    priceUserInteractions: PriceUserInteractions
) {
    // Gets hasMorePages and the onLoadMore callback, so the refreshing branch can turn paging off
    // by passing false.
    state.LoadMoreWhenReachingEndOfTheListEffect(
        hasMorePages = hasMorePages,
        onLoadMore = featuredUserInteractions::onLoadMore
    )

    LazyColumn(
        modifier = Modifier
            .testTag("FeaturedScreenList"),
        state = state
    ) {
        // No key is given, so rows are tracked by position, and an insert near the top shifts each
        // row's remembered state.
        items(
            items = list
        ) {
            // featuredUserInteractions is passed as the row's item-list interactions, so it must
            // also satisfy that type.
            ListItemRow(
                item = it,
                priceUserInteractions = priceUserInteractions,
                itemListUserInteractions = featuredUserInteractions
            )
        }
    }
}

@Preview
@Composable
fun FeaturedScreenPreview() {
    // Each preview is wrapped in DravoviaTheme so that theme lookups such as DravoviaTheme.colors
    // inside the sample resolve.
    DravoviaTheme {
        ComposableSingletonsFeaturedScreenKt.refreshingListSample()
    }
}

@Preview
@Composable
fun FeaturedEmptyStatePreview() {
    DravoviaTheme {
        ComposableSingletonsFeaturedScreenKt.emptyStateSample()
    }
}

@Preview
@Composable
fun FeaturedLoadingPreview() {
    DravoviaTheme {
        ComposableSingletonsFeaturedScreenKt.loadingSample()
    }
}
