/*
 * Room entity for the prices table: each row is one price of an item, linked by item_id to
 * DatabaseItem, so deleting an item deletes its prices.
 */
package com.dravovia.app.common.data.model.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(
    tableName = "prices",
    foreignKeys = [ForeignKey(DatabaseItem::class, ["item_id"], ["item_id"], onDelete = ForeignKey.CASCADE)],
    indices = [Index("item_id")]
)
/**
 * databaseId 0 lets Room generate the key on insert.
 */
data class DatabasePrice(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val databaseId: Long = 0L,
    @ColumnInfo(name = "item_id") val itemId: String,
    val countryCode: DataCountryCode,
    val currency: String,
    val price: Double,
    val url: String,
    val campaign: ItemCampaign?,
) : Serializable
