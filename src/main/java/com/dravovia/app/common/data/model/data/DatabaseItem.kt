/*
 * Room entity for an item's own fields, with its prices kept in a separate table.
 */
package com.dravovia.app.common.data.model.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The unique index stops two rows from sharing an item_id, and price rows join on it; with
 * autoGenerate, a databaseId of 0 lets Room assign the key.
 */
@Entity(tableName = "items", indices = [Index(value = ["item_id"], unique = true)])
data class DatabaseItem(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val databaseId: Long,
    @ColumnInfo(name = "item_id") val id: String,
    val title: String,
    val brand: String? = null,
    val images: List<DataItemImage>?,
    @ColumnInfo(name = "prices_updated_at") val pricesUpdatedAt: Long
) : Serializable
