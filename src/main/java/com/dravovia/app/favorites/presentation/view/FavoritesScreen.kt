/*
 * Renders the favorites screen from a FavoritesState: a pull-to-refresh box wraps content chosen
 * by the list state's variant, which is a full loading screen, a paged list, a list ending in a
 * retry row, or an empty-state screen for anonymous or logged-in users. FavoritesScreen works out
 * the refreshing flag and owns the scroll state, FavoritesListInternal picks what to draw, and
 * FavoritesList draws the rows and asks for more pages. User actions leave only through the two
 * interaction callbacks, and the previews at the end show single states.
 */
package com.dravovia.app.favorites.presentation.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravovia.app.R
import com.dravovia.app.common.presentation.compose.EmptyStateScreen
import com.dravovia.app.common.presentation.compose.DravoviaItemListLoadingScreen
import com.dravovia.app.common.presentation.compose.ListItemRow
import com.dravovia.app.common.presentation.compose.aDravoviaItem
import com.dravovia.app.common.presentation.compose.effects.LoadMoreWhenReachingEndOfTheListEffect
import com.dravovia.app.common.presentation.model.ListItemViewModel
import com.dravovia.app.common.presentation.model.RetryErrorButtonViewModel
import com.dravovia.app.common.presentation.presenter.PriceUserInteractions
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.common.presentation.view.ListKeyGenerator
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.favorites.presentation.presenter.FavoritesListState
import com.dravovia.app.favorites.presentation.presenter.FavoritesState
import com.dravovia.app.favorites.presentation.presenter.FavoritesUserInteractions
import com.dravovia.app.favorites.presentation.presenter.FavoritesUserInteractionsStub

/**
 * Top-level screen: holds the remembered pull and scroll states so they survive recompositions
 * where the list variant changes.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun FavoritesScreen(
    state: FavoritesState,
    favoritesUserInteractions: FavoritesUserInteractions,
    priceUserInteractions: PriceUserInteractions,
) {
    val listState = state.listState
    // && binds tighter than ||, so this reads (Loading on page 1 with rows) or either Refreshing
    // empty state. For example, Loading(page 1, 5 rows) gives true, Loading(page 2) gives false
    // because a skeleton row shows instead, and Loading(page 1, no rows) gives false because the
    // full loading screen shows instead. The same expression is repeated for PullRefreshIndicator
    // and the two must stay identical. refreshThreshold is the pull distance needed before
    // onRefresh fires.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = listState is FavoritesListState.Loading && listState.loadingPageNum == 1 && listState.currentList.isNotEmpty() ||
            listState is FavoritesListState.RefreshingLoggedInEmptyListState ||
            listState is FavoritesListState.RefreshingAnonymousEmptyListState,
        onRefresh = favoritesUserInteractions::onRefresh,
        refreshThreshold = 120.dp,
    )
    // A single LazyListState is passed to every list variant, so the scroll position carries over
    // when, say, Loading turns into FavoritesListList.
    val lazyListState = rememberLazyListState()

    // Keyed on the flag, so the effect reruns only when it changes. Reporting onScrolledToTop lets
    // the presenter reset it to false; if it stayed true, a later request would not change the key
    // and would not scroll.
    LaunchedEffect(state.shouldScrollToTop) {
        if (state.shouldScrollToTop) {
            lazyListState.scrollToItem(0)
            favoritesUserInteractions.onScrolledToTop()
        }
    }
    // The pull gesture is turned off for every Loading state, so a refresh cannot start while a
    // page is loading. In the Refreshing empty states it stays on. testTagsAsResourceId exposes
    // the test tags below to UI automation as resource ids.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState, !(listState is FavoritesListState.Loading))
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag("FavoritesContentContainer"),
        contentAlignment = Alignment.TopStart,
    ) {
        FavoritesListInternal(
            state = listState,
            lazyListState = lazyListState,
            priceUserInteractions = priceUserInteractions,
            favoritesUserInteractions = favoritesUserInteractions,
        )

        // Declared after the list so it draws on top of it, centred at the top of the box.
        PullRefreshIndicator(
            refreshing = listState is FavoritesListState.Loading && listState.loadingPageNum == 1 && listState.currentList.isNotEmpty() ||
                listState is FavoritesListState.RefreshingLoggedInEmptyListState ||
                listState is FavoritesListState.RefreshingAnonymousEmptyListState,
            state = pullRefreshState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .testTag("FavoritesListPullToRefreshIndicator"),
            backgroundColor = DravoviaTheme.colors.primary,
            contentColor = DravoviaTheme.colors.onPrimary,
        )
    }
}

/**
 * Maps each FavoritesListState variant to one piece of content. The when has no else branch, so a
 * new variant must be handled here.
 */
@Composable
private fun FavoritesListInternal(
    state: FavoritesListState,
    lazyListState: LazyListState,
    priceUserInteractions: PriceUserInteractions,
    favoritesUserInteractions: FavoritesUserInteractions,
) {
    when (state) {
        is FavoritesListState.Loading -> {
            // An empty Loading state replaces the whole list with the loading screen. On page 1
            // with rows, the rows stay as they are and the pull indicator shows progress.
            if (state.currentList.isEmpty()) {
                DravoviaItemListLoadingScreen()
            } else {
                // A skeleton item goes at the end of the list while the next page loads.
                // canLoadMore is false so reaching that row cannot request another page.
                val currentList = if (state.loadingPageNum == 1) state.currentList else state.currentList +
                    aDravoviaItem(isLoading = true)

                FavoritesList(
                    list = currentList,
                    state = lazyListState,
                    canLoadMore = false,
                    interactions = favoritesUserInteractions,
                    priceInteractions = priceUserInteractions,
                )
            }
        }
        is FavoritesListState.RetryConnectionErrorList -> {
            // The retry model is added as the last row and ListItemRow receives onRetryClicked.
            // canLoadMore is false so that reaching this row does not also ask for a page.
            val fullList = state.list + RetryErrorButtonViewModel
            FavoritesList(
                list = fullList,
                state = lazyListState,
                canLoadMore = false,
                interactions = favoritesUserInteractions,
                priceInteractions = priceUserInteractions,
            )
        }
        is FavoritesListState.FavoritesListList -> {
            // Paging continues only while a next page exists. For example, nextPage = 2 allows a
            // load and null stops it.
            FavoritesList(
                list = state.list,
                state = lazyListState,
                canLoadMore = state.nextPage != null,
                interactions = favoritesUserInteractions,
                priceInteractions = priceUserInteractions,
            )
        }
        is FavoritesListState.RefreshingAnonymousEmptyListState, is FavoritesListState.AnonymousEmptyListState -> {
            // The Refreshing variant uses the same screen as the settled one. While refreshing,
            // the box's indicator shows over it. This variant offers a login button.
            EmptyStateScreen(
                imageRes = R.drawable.vector_ic_star_outlined,
                textRes = R.string.favorites_banner_log_in,
                buttonTextRes = R.string.button_login,
                onButtonClick = favoritesUserInteractions::onLoginClicked
            )
        }
        is FavoritesListState.RefreshingLoggedInEmptyListState, is FavoritesListState.LoggedInEmptyListState -> {
            // The logged-in empty screen has no button; only the pull gesture can reload it.
            EmptyStateScreen(
                imageRes = R.drawable.vector_ic_star_outlined,
                textRes = R.string.favorites_empty_state
            )
        }
    }
}

/**
 * Shared list renderer for every non-empty variant. Extra rows such as the skeleton or the retry
 * button arrive already appended to list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongMethod")
@Composable
private fun FavoritesList(
    list: List<ListItemViewModel>,
    state: LazyListState,
    canLoadMore: Boolean,
    interactions: FavoritesUserInteractions,
    priceInteractions: PriceUserInteractions,
) {
    // Receives canLoadMore from the caller, so each variant decides whether reaching the end may
    // call onLoadMore.
    state.LoadMoreWhenReachingEndOfTheListEffect(
        hasMorePages = canLoadMore,
        onLoadMore = interactions::onLoadMore
    )

    LazyColumn(
        state = state,
        contentPadding = PaddingValues(bottom = Dimens.eightGridUnit),
        modifier = Modifier
            .testTag("FavoritesScreenList")
            .semantics(mergeDescendants = false) {
                // rowCount counts every row, including appended ones. For example, 5 favorites
                // plus the retry row report 6.
                collectionInfo = CollectionInfo(
                    rowCount = list.size,
                    columnCount = 1
                )
            },
    ) {
        // Keys from ListKeyGenerator must be unique within the list, because LazyColumn rejects
        // duplicate keys. animateItemPlacement also relies on them to track rows as they move.
        items(
            items = list,
            key = ListKeyGenerator::getKeyForItem,
        ) { item ->
            ListItemRow(
                modifier = Modifier.animateItemPlacement(),
                item = item,
                priceUserInteractions = priceInteractions,
                itemListUserInteractions = interactions,
                onBannerLogin = interactions::onLogInCallToActionBannerClicked,
                onBannerClose = interactions::onLoginCallToActionBannerClosed,
                onRetryClick = interactions::onRetryClicked,
            )
        }
    }
}

/**
 * An empty page-1 Loading state gives the full loading screen with the indicator not refreshing.
 */
@Preview
@Composable
fun FavoritesScreenLoadingFirstPagePreview() {
    DravoviaTheme {
        FavoritesScreen(
            state = FavoritesState(
                listState = FavoritesListState.Loading(
                    currentList = emptyList(),
                    loadingPageNum = 1,
                )
            ),
            priceUserInteractions = PriceUserInteractionsStub(),
            favoritesUserInteractions = FavoritesUserInteractionsStub(),
        )
    }
}

/**
 * With nextPage = 2, the load-more effect is active. The stub interactions handle its calls.
 */
@Preview
@Composable
fun FavoritesScreenListPreview() {
    DravoviaTheme {
        FavoritesScreen(
            state = FavoritesState(
                listState = FavoritesListState.FavoritesListList(
                    list = listOf(aDravoviaItem()),
                    nextPage = 2,
                )
            ),
            priceUserInteractions = PriceUserInteractionsStub(),
            favoritesUserInteractions = FavoritesUserInteractionsStub(),
        )
    }
}

/**
 * Shows the anonymous empty screen with its login button.
 */
@Preview
@Composable
fun FavoritesScreenAnonymousEmptyStatePreview() {
    DravoviaTheme {
        FavoritesScreen(
            state = FavoritesState(
                listState = FavoritesListState.AnonymousEmptyListState
            ),
            priceUserInteractions = PriceUserInteractionsStub(),
            favoritesUserInteractions = FavoritesUserInteractionsStub(),
        )
    }
}

/**
 * Shows the logged-in empty screen, which has no button.
 */
@Preview
@Composable
fun FavoritesScreenLoggedInEmptyStatePreview() {
    DravoviaTheme {
        FavoritesScreen(
            state = FavoritesState(
                listState = FavoritesListState.LoggedInEmptyListState
            ),
            priceUserInteractions = PriceUserInteractionsStub(),
            favoritesUserInteractions = FavoritesUserInteractionsStub(),
        )
    }
}
