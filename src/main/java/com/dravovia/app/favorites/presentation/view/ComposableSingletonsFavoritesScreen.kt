/*
 * Holds four reusable composable lambdas, each rendering FavoritesScreen with one fixed
 * FavoritesState and stub user and price interaction handlers. Together they cover the loading,
 * filled-list, anonymous-empty and logged-in-empty states, so each state can be shown without a
 * presenter.
 */
package com.dravovia.app.favorites.presentation.view

import androidx.compose.runtime.Composable
import com.dravovia.app.common.presentation.compose.aDravoviaItem
import com.dravovia.app.common.presentation.presenter.PriceUserInteractionsStub
import com.dravovia.app.favorites.presentation.presenter.FavoritesListState
import com.dravovia.app.favorites.presentation.presenter.FavoritesState
import com.dravovia.app.favorites.presentation.presenter.FavoritesUserInteractionsStub

@Suppress("ktlint:standard:function-naming")
public object ComposableSingletonsFavoritesScreen {
    /**
     * Loading state with an empty list and a single placeholder requested.
     */
    internal var lambda_1: @Composable() () -> Unit =
        @Composable { FavoritesScreen(FavoritesState(FavoritesListState.Loading(list = emptyList(), numberOfPlaceholders = 1)), FavoritesUserInteractionsStub(), PriceUserInteractionsStub()) }

    internal var lambda_2: @Composable() () -> Unit =
        @Composable {
            // Builds three items tagged "AAA1", "AAA2" and "AAA3" against a storageLimit of 2, so
            // the list holds one item more than the limit.
            FavoritesScreen(FavoritesState(FavoritesListState.FavoritesListList(list = (1..3).map { aDravoviaItem("AAA$it") }, storageLimit = 2)), FavoritesUserInteractionsStub(), PriceUserInteractionsStub())
        }

    internal var lambda_3: @Composable() () -> Unit =
        @Composable {
            // Empty-list state for an anonymous user.
            FavoritesScreen(FavoritesState(FavoritesListState.AnonymousEmptyListState), FavoritesUserInteractionsStub(), PriceUserInteractionsStub())
        }

    internal var lambda_4: @Composable() () -> Unit =
        @Composable {
            // Empty-list state for a logged-in user.
            FavoritesScreen(FavoritesState(FavoritesListState.LoggedInEmptyListState), FavoritesUserInteractionsStub(), PriceUserInteractionsStub())
        }
}
