/*
 * Holds one page of favorite items and the next page number, which is null when none follows.
 */
package com.dravovia.app.favorites.data.model

import com.dravovia.app.common.data.model.data.DataItem

data class FavoritesResponse(
    val items: List<DataItem>,
    val nextPage: Int?,
)
