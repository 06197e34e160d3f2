/*
 * Room query result joining one stored item with all price rows whose item_id matches its own.
 */
package com.dravovia.app.common.data.model.data

import androidx.room.Embedded
import androidx.room.Relation
import java.io.Serializable

data class DatabaseItemRelation(
    @Embedded val item: DatabaseItem,
    @Relation(parentColumn = "item_id", entityColumn = "item_id") val itemPrices: List<DatabasePrice>
) : Serializable
