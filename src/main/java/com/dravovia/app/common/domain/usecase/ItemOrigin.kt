/*
 * Where an item action happened; sent lowercased as tracking origin.
 */
package com.dravovia.app.common.domain.usecase

enum class ItemOrigin {
    TOP_SALES,
    SEARCH,
    FAVORITES,
    BLACK_FRIDAY_OFFERS,
    PRIME_OFFERS,
    GENERIC_CAMPAIGN_OFFERS
}
