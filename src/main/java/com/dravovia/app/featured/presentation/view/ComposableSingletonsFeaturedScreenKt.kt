/*
 * Holds composable lambdas that draw FeaturedScreen in fixed states. Each one pairs a
 * FeaturedState with no-op interaction stubs, so the screen renders without live data or a
 * presenter and taps change nothing.
 */
package com.dravovia.app.featured.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.R
import com.dravovia.app.common.presentation.compose.aDravoviaItem
import com.dravovia.app.common.presentation.model.ListHeaderViewModel
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.featured.presentation.presenter.FeaturedListState
import com.dravovia.app.featured.presentation.presenter.FeaturedState
import com.dravovia.app.featured.presentation.presenter.FeaturedUserInteractionsStub

/**
 * Each property is built once, when the object is first accessed, and the same lambda is reused on
 * every later call.
 */
internal object ComposableSingletonsFeaturedScreenKt {

  // Refreshing list: a header followed by three stub items
  internal val refreshingListSample: @Composable () -> Unit = {
    val list =
        listOf(ListHeaderViewModel(R.string.title_top_sold_products)) +
            (1..3).map { aDravoviaItem() }
    FeaturedScreen(
        FeaturedState(FeaturedListState.RefreshingList(list, 2)),
        FeaturedUserInteractionsStub(),
        PriceUserInteractionsStub())
  }

  /**
   * The empty state carries no list, so FeaturedScreen receives only the EmptyListState marker.
   */
  internal val emptyStateSample: @Composable () -> Unit = {
    FeaturedScreen(
        FeaturedState(FeaturedListState.EmptyListState),
        FeaturedUserInteractionsStub(),
        PriceUserInteractionsStub())
  }

  /**
   * Loading carries no list either; only the state differs from emptyStateSample.
   */
  internal val loadingSample: @Composable () -> Unit = {
    FeaturedScreen(
        FeaturedState(FeaturedListState.Loading),
        FeaturedUserInteractionsStub(),
        PriceUserInteractionsStub())
  }
}
