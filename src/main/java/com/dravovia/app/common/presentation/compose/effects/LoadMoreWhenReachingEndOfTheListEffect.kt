package com.dravovia.app.common.presentation.compose.effects

import android.annotation.SuppressLint
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@SuppressLint("FlowOperatorInvokedInComposition")
@Composable
fun LazyListState.LoadMoreWhenReachingEndOfTheListEffect(
    hasMorePages: Boolean,
    onLoadMore: () -> Unit
) {
    val listState = this
    // Effect to load more items when reaching the end of the list
    LaunchedEffect(listState, hasMorePages) {
        // Restarting on hasMorePages changes stops collecting once there are no more pages.
        if (hasMorePages) {
            // distinctUntilChanged makes onLoadMore fire once per arrival at the end, not on every
            // scroll frame.
            snapshotFlow {
                // If the list is empty to avoid calling onLoadMore on screen load
                if (listState.layoutInfo.visibleItemsInfo.isEmpty() || listState.layoutInfo.totalItemsCount == 0) {
                    // There are no items in the list or it hasn't been laid out yet
                    false
                } else {
                    // Otherwise, check if we have reached the end of the list
                    val totalItems = listState.layoutInfo.totalItemsCount
                    val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                    val lastVisibleItemIndex = lastVisibleItem?.index ?: 0
                    // With 20 items, true once the last visible index is 18 or 19.
                    lastVisibleItemIndex > (totalItems - 3)
                }
            }
                .distinctUntilChanged()
                .collect { isAtEnd ->
                    if (isAtEnd) {
                        // If the effect restarts while still at the end, the first emission calls
                        // onLoadMore again.
                        onLoadMore()
                    }
                }
        }
    }
}
