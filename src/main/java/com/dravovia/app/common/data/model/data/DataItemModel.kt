/*
 * Reads the first itemPrices entry as the best price, and throws when the list is empty.
 */
package com.dravovia.app.common.data.model.data

fun DataItem.bestPrice(): Double {
    return itemPrices.first().price
}
