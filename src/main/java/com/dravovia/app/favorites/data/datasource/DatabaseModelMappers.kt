/*
 * Converts between the app's item models and the Room relation rows, in both directions. On the
 * way in, each item's favorite id is looked up by item id and each price is tagged with its item's
 * id. On the way out, the favorite id is dropped and missing images become an empty list.
 */
package com.dravovia.app.favorites.data.datasource

import com.dravovia.app.common.data.model.data.DataItem
import com.dravovia.app.common.data.model.data.DataItemPrice
import com.dravovia.app.common.data.model.data.DatabaseItem
import com.dravovia.app.common.data.model.data.DatabaseItemRelation
import com.dravovia.app.common.data.model.data.DatabasePrice

/**
 * An item with no entry in the map gets a null favorite id, which is stored as 0 below.
 */
internal fun List<DataItem>.toDataBase(favoriteIds: Map<Id, Long>) = map { it.toDatabase(favoriteIds[it.id]) }

internal fun DataItem.toDatabase(favoriteId: Long?) = DatabaseItemRelation(
    DatabaseItem(
        favoriteId ?: 0,
        id,
        title,
        brand,
        images,
        pricesUpdatedAt,
    ),
    itemPrices = itemPrices.map {
        it.toDatabase(id)
    },
)

internal fun DataItemPrice.toDatabase(itemId: Id) = DatabasePrice(
    itemId = itemId,
    countryCode = countryCode,
    currency = currency,
    price = price,
    url = url,
    campaign = campaign,
)

internal fun List<DatabaseItemRelation>.toData() = map { it.toData() }

internal fun DatabaseItemRelation.toData() = DataItem(
    id = item.id,
    title = item.title,
    brand = item.brand,
    images = item.images.orEmpty(),
    pricesUpdatedAt = item.pricesUpdatedAt,
    itemPrices = itemPrices.map { it.toData() },
)

internal fun DatabasePrice.toData() = DataItemPrice(
    countryCode = countryCode,
    currency = currency,
    price = price,
    url = url,
    campaign = campaign,
)
