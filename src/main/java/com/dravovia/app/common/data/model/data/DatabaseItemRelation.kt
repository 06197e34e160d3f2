package com.dravovia.app.common.data.model.data

import java.io.Serializable

/**
 * Pairs one DatabaseItem with its DatabasePrice list, which may be empty.
 */
data class DatabaseItemRelation(
    val item: DatabaseItem,
    val itemPrices: List<DatabasePrice>
) : Serializable
