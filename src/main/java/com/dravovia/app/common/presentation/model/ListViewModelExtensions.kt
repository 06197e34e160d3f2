/*
 * Recomputes each DravoviaItemViewModel's favorite flag from the given id set, leaving other rows
 * unchanged.
 */
package com.dravovia.app.common.presentation.model

fun List<ListItemViewModel>.mergeWithFavoritesIds(favoriteItemIds: Set<String>): List<ListItemViewModel> = map { item ->
    if (item is DravoviaItemViewModel) {
        item.copy(isFavorite = favoriteItemIds.contains(item.id))
    } else {
        item
    }
}
