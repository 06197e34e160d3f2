/*
 * Declares the Room database holding the item and price tables with custom type converters, and
 * hands out the DAO that FavoritesLocalRoomDatabase wraps.
 */
package com.dravovia.app.favorites.data.datasource

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dravovia.app.common.data.model.data.DatabaseItem
import com.dravovia.app.common.data.model.data.DatabasePrice
import com.dravovia.app.common.data.model.data.RoomTypeConverters

/**
 * Raising version requires Room to be given a migration or a destructive fallback at build time,
 * and exportSchema writes each version's schema JSON.
 */
@Database(
    entities = [DatabaseItem::class, DatabasePrice::class],
    exportSchema = true,
    version = 6
)
@TypeConverters(
    RoomTypeConverters::class
)
abstract class FavoritesRoomDaoProvider : RoomDatabase() {

    abstract fun favoritesDao(): FavoritesDao

    companion object {
        const val DATABASE_NAME = "stared_products.db"
    }

}
