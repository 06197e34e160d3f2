/*
 * Builds the search screen from one SearchState: an optional top bar, a list area whose content
 * depends on the list state and on whether the user is typing, and a connection error dialog. The
 * composables hold no business state. Every user action goes back through the
 * SearchUserInteractions and PriceUserInteractions callbacks. Scroll-to-top works as a handshake:
 * the screen scrolls, then calls onScrolledToTop so the state can clear the flag. Pull-to-refresh
 * works only while results are shown or while page one reloads over an existing list.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.dravovia.app.common.presentation.presenter.PriceUserInteractions
import com.dravovia.app.core.presentation.components.SimpleDialog
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.search.presentation.presenter.ListState
import com.dravovia.app.search.presentation.presenter.SearchState
import com.dravovia.app.search.presentation.presenter.SearchTermStateType
import com.dravovia.app.search.presentation.presenter.SearchUserInteractions

/*
    SEARCH SCREEN
 */

@Composable
fun SearchScreen(
    state: SearchState,
    searchUserInteractions: SearchUserInteractions,
    priceUserInteractions: PriceUserInteractions
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Hide the top bar for communication messages that disable search
    when {
        // Any other list state, including a CommunicationMessage that keeps search enabled, shows
        // the top bar.
        state.listState is ListState.CommunicationMessage && !state.listState.isSearchEnabled -> Unit
        else -> SearchTopBar(
            searchTermState = state.searchTermState,
            userInteractions = searchUserInteractions
        )
    }
    // The list area is drawn in every state, below the top bar when that bar is present.
    SearchListScreen(
        state = state,
        searchUserInteractions = searchUserInteractions,
        priceUserInteractions = priceUserInteractions
    )
    // The dialog stays composed as long as the flag is true. Its buttons only invoke callbacks, so
    // it disappears only when new state arrives with showErrorDialog false.
    if (state.showErrorDialog) {
        SimpleDialog(
            titleResId = R.string.connection_error_title,
            textResId = R.string.connection_error_message,
            onDialogDismissed = searchUserInteractions::onErrorDismissed,
            onDialogConfirmed = searchUserInteractions::onErrorRetried,
            confirmButtonResId = R.string.retry
        )
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun SearchListScreen(
    state: SearchState,
    searchUserInteractions: SearchUserInteractions,
    priceUserInteractions: PriceUserInteractions
) {
    // True only when page one reloads while items are already shown. For example,
    // Loading(loadingPageNum = 1) over 20 items gives true and shows the spinner over the old
    // list. A first load with an empty list gives false and shows the skeleton screen instead.
    // Loading page 2 gives false and shows the footer loading row.
    val isRefreshing = state.listState is ListState.Loading &&
        state.listState.loadingPageNum == 1 &&
        state.listState.currentList.isNotEmpty()

    // The user must pull 120dp before onRefresh fires.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = searchUserInteractions::onRefresh,
        refreshThreshold = 120.dp
    )
    // One list state is passed to whichever list branch is shown, so the scroll-to-top effect and
    // the load-more effect act on the same scroll position.
    val lazyListState = rememberLazyListState()

    // The effect is keyed on the flag, so it restarts only when the flag changes. If the flag were
    // not cleared after onScrolledToTop, a later request to scroll to top would not change the key
    // and would not scroll.
    LaunchedEffect(key1 = state.shouldScrollToTop) {
        if (state.shouldScrollToTop) {
            lazyListState.scrollToItem(0)
            searchUserInteractions.onScrolledToTop()
        }
    }

    // Pull is enabled during a refresh so the indicator stays attached, and on Results. Other
    // states ignore the gesture. testTagsAsResourceId exposes the test tags below as resource ids
    // to UI automation.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState, enabled = isRefreshing.or(state.listState is ListState.Results))
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart
    ) {
        // A communication message or any non-Writing term state shows the state-driven list with
        // the refresh indicator. While the user is typing, suggestions replace it, falling back to
        // the top search terms.
        when {
            state.listState is ListState.CommunicationMessage || state.searchTermState.type != SearchTermStateType.Writing ->
                SearchListInternal(
                    listState = state.listState,
                    staticList = state.topSearchTerms,
                    lazyListState = lazyListState,
                    priceUserInteractions = priceUserInteractions,
                    searchUserInteractions = searchUserInteractions
                ).also {
                    // The indicator is emitted after the list in the same Box, so it draws on top
                    // of the list at the top centre.
                    PullRefreshIndicator(
                        refreshing = isRefreshing,
                        state = pullRefreshState,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .testTag("ListPullToRefreshIndicator"),
                        backgroundColor = DravoviaTheme.colors.primary,
                        contentColor = DravoviaTheme.colors.onPrimary
                    )
                }
            // The user is typing but has not yet selected an option
            else -> ListOrEmptyState(
                list = state.searchTermState.suggestions ?: state.topSearchTerms,
                lazyListState = lazyListState,
                priceUserInteractions = priceUserInteractions,
                searchUserInteractions = searchUserInteractions
            )
        }
    }
}

/**
 * Maps each ListState variant to its content. staticList is used only for NoSearch.
 */
@Composable
private fun SearchListInternal(
    listState: ListState,
    staticList: List<ListItemViewModel>?,
    lazyListState: LazyListState,
    priceUserInteractions: PriceUserInteractions,
    searchUserInteractions: SearchUserInteractions
) = when (listState) {
    is ListState.CommunicationMessage -> CommunicationMessage(listState.message)
    is ListState.Loading ->
        if (listState.currentList.isEmpty()) {
            // An empty list while loading shows the full skeleton screen, not a list.
            DravoviaItemListLoadingScreen()
        } else {
            // One loading placeholder row is appended after the current items. hasMorePages is
            // false so that reaching this row does not request another page while one is already
            // loading.
            SearchList(
                list = listState.currentList + aDravoviaItem(isLoading = true),
                lazyListState = lazyListState,
                hasMorePages = false,
                searchUserInteractions = searchUserInteractions,
                priceUserInteractions = priceUserInteractions
            )
        }
    is ListState.NoResults -> EmptyStateScreen(
        imageRes = R.drawable.img_no_search_results,
        textRes = R.string.no_search_results
    )
    is ListState.NoSearch -> ListOrEmptyState(
        list = staticList,
        lazyListState = lazyListState,
        priceUserInteractions = priceUserInteractions,
        searchUserInteractions = searchUserInteractions
    )
    is ListState.Results -> {
        // Only this branch passes a real hasMorePages value, so pagination happens only from
        // Results.
        SearchList(
            list = listState.list,
            lazyListState = lazyListState,
            hasMorePages = listState.hasMorePages,
            searchUserInteractions = searchUserInteractions,
            priceUserInteractions = priceUserInteractions
        )
    }
}

/**
 * A null list shows the call-to-action empty state. An empty but non-null list still goes to
 * SearchList and renders an empty LazyColumn.
 */
@Composable
private fun ListOrEmptyState(
    list: List<ListItemViewModel>?,
    lazyListState: LazyListState,
    priceUserInteractions: PriceUserInteractions,
    searchUserInteractions: SearchUserInteractions
) = when {
    list != null -> SearchList(
        list = list,
        lazyListState = lazyListState,
        hasMorePages = false,
        searchUserInteractions = searchUserInteractions,
        priceUserInteractions = priceUserInteractions
    )
    else -> EmptyStateScreen(imageRes = R.drawable.img_logo_call_to_action)
}

@Composable
private fun SearchList(
    list: List<ListItemViewModel>,
    lazyListState: LazyListState,
    hasMorePages: Boolean,
    searchUserInteractions: SearchUserInteractions,
    priceUserInteractions: PriceUserInteractions
) {
    // Load-more is requested only through this effect, using the hasMorePages value given by the
    // caller. Loading and static lists pass false.
    lazyListState.LoadMoreWhenReachingEndOfTheListEffect(
        hasMorePages = hasMorePages,
        onLoadMore = searchUserInteractions::onLoadMore
    )
    // The collection info reports list.count() rows, which includes the appended loading row when
    // one is present.
    LazyColumn(
        modifier = Modifier
            .testTag("SearchScreenList")
            .semantics { collectionInfo = CollectionInfo(rowCount = list.count(), columnCount = 1) },
        state = lazyListState,
        contentPadding = PaddingValues(bottom = Dimens.eightGridUnit),
    ) {
        // Items have no keys, so rows are identified by position. Tapping a top search term and
        // tapping a suggestion start a new search through different callbacks.
        items(list) { item ->
            ListItemRow(
                item = item,
                priceUserInteractions = priceUserInteractions,
                itemListUserInteractions = searchUserInteractions,
                onSearchTermClick = searchUserInteractions::onNewSearchFromTop,
                onSearchSuggestionClick = searchUserInteractions::onNewSearchFromSuggestion
            )
        }
    }
}
/*
    PREVIEWS
 */

@Preview
@Composable
fun SearchTopSearchTermsPreview() = DravoviaTheme {
    // Each preview wraps a sample composable in DravoviaTheme, and each sample supplies one fixed
    // screen state.
    SearchScreenTopSearchTermsSample()
}

@Preview
@Composable
fun SearchScreenCommunicationMessagePreview() = DravoviaTheme {
    SearchScreenCommunicationMessageSample()
}

@Preview
@Composable
fun SearchScreenLoadingFirstPagePreview() = DravoviaTheme {
    SearchScreenLoadingFirstPageSample()
}

@Preview
@Composable
fun SearchScreenNoResultsPagePreview() = DravoviaTheme {
    SearchScreenNoResultsSample()
}

@Preview
@Composable
fun SearchScreenResultsPagePreview() = DravoviaTheme {
    SearchScreenResultsSample()
}

@Preview
@Composable
fun SearchScreenNoSearchPreview() = DravoviaTheme {
    // Shows the NoSearch state, which displays the static list or the empty state.
    SearchScreenNoSearchSample()
}
