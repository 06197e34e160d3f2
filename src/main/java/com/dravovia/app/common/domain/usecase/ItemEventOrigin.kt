/*
 * Enumerates three origins of an item event: top sales, search and favorites.
 */
package com.dravovia.app.common.domain.usecase

enum class ItemEventOrigin {
    TOP_SALES,
    SEARCH,
    FAVORITES;
}
