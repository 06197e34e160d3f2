/*
 * Defines the Room migrations that move the favorites database from schema version 2 up to 6, one
 * step per Migration object, each given its start and end version. Room runs them in version
 * order, so each step assumes the tables the previous step left behind. Steps 2→3 and 3→4 add
 * columns to favorite_items. Step 4→5 copies favorite_items and favorite_items_prices into
 * favorites and favorites_prices and drops the old tables. Step 5→6 adds campaign, then copies
 * those tables into items and prices and drops them.
 */
package com.dravovia.app.favorites.data.datasource

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object MigrationFromSqLiteToRoom {

    val MIGRATION_5_to_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get NULL here, and the column must exist before the prices copy below
            // selects it.
            database.execSQL("ALTER TABLE favorites_prices ADD campaign TEXT DEFAULT NULL")
            // The entities (DatabaseItem, DatabasePrice) use tables items and prices: copy both into that shape.
            database.execSQL("CREATE TABLE items (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, item_id TEXT NOT NULL, title TEXT NOT NULL, brand TEXT, images TEXT, prices_updated_at INTEGER NOT NULL)")
            // There is no column list, so values go in by position: amazon_id fills item_id,
            // all_images fills images and date_prices_updated fills prices_updated_at. The old ids
            // are kept, so the SELECT order must match the items definition.
            database.execSQL("INSERT INTO items SELECT id, amazon_id, title, brand, all_images, date_prices_updated FROM favorites")
            // The prices foreign key references items(item_id), and SQLite needs a unique index on
            // a foreign key's parent column, so this index comes before the prices table is built.
            database.execSQL("CREATE UNIQUE INDEX index_items_item_id ON items (item_id)")
            database.execSQL("CREATE TABLE prices (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, item_id TEXT NOT NULL, countryCode TEXT NOT NULL, currency TEXT NOT NULL, price REAL NOT NULL, url TEXT NOT NULL, campaign TEXT, FOREIGN KEY(item_id) REFERENCES items(item_id) ON DELETE CASCADE)")
            // This copy is also positional: amazon_item_id fills item_id and country fills
            // countryCode, with ids kept.
            database.execSQL("INSERT INTO prices SELECT id, amazon_item_id, country, currency, price, url, campaign FROM favorites_prices")
            database.execSQL("CREATE INDEX index_prices_item_id ON prices (item_id)")
            // favorites_prices references favorites, so the child table is dropped before its
            // parent.
            database.execSQL("DROP TABLE favorites_prices")
            database.execSQL("DROP TABLE favorites")
        }
    }

    val MIGRATION_4_to_5: Migration = object : Migration(4, 5) {

        // The order is create tables, add indexes, copy rows, then drop the old tables; the copies
        // need the new tables to exist, and the drops must come last.
        override fun migrate(database: SupportSQLiteDatabase) {

            database.createRoomFavoritesTable()
            database.createRoomPricesTable()

            database.createFavoritesIndexAmazonId()
            database.createPricesIndexAmazonItemId()

            database.insertFavoritesFromSqLite()
            database.insertPricesFromSqLite()

            database.dropSqLitePricesTable()
            database.dropSqLiteFavoritesTable()
        }

        // With IF NOT EXISTS, an existing favorites table is reused instead of raising an error.
        private fun SupportSQLiteDatabase.createRoomFavoritesTable() {
            execSQL(
                """
            CREATE TABLE IF NOT EXISTS favorites(
                id INTEGER NOT NULL PRIMARY KEY,
                amazon_id TEXT NOT NULL,
                title TEXT NOT NULL,
                brand TEXT,
                all_images TEXT,
                date_prices_updated INTEGER NOT NULL,
                UNIQUE(amazon_id)
             )
        """,
            )
        }

        // Each price row points at its favorite through amazon_id, and deleting that favorite
        // deletes its prices too.
        private fun SupportSQLiteDatabase.createRoomPricesTable() {
            execSQL(
                """
            CREATE TABLE IF NOT EXISTS favorites_prices(
                id INTEGER NOT NULL PRIMARY KEY,
                amazon_item_id TEXT NOT NULL,
                url TEXT NOT NULL,
                price REAL NOT NULL,
                currency TEXT NOT NULL,
                country TEXT NOT NULL,
                FOREIGN KEY(amazon_item_id) REFERENCES favorites(amazon_id) ON DELETE CASCADE
            )
        """,
            )
        }

        private fun SupportSQLiteDatabase.createFavoritesIndexAmazonId() {
            execSQL(
                "CREATE UNIQUE INDEX index_favorites_amazon_id ON favorites(amazon_id)"
            )
        }

        private fun SupportSQLiteDatabase.createPricesIndexAmazonItemId() {
            execSQL(
                "CREATE INDEX index_favorites_prices_amazon_item_id ON favorites_prices (amazon_item_id);"
            )
        }

        // id is not copied, so SQLite assigns new row ids. OR IGNORE skips any row whose amazon_id
        // already exists: if two source rows share an amazon_id, only the first one inserted
        // stays.
        private fun SupportSQLiteDatabase.insertFavoritesFromSqLite() {
            execSQL(
                """
            INSERT OR IGNORE INTO favorites (
                amazon_id,
                title,
                brand,
                all_images,
                date_prices_updated
            )
            SELECT
                amazon_id,
                title,
                brand,
                all_images,
                date_prices_updated
            FROM favorite_items;
        """
            )
        }

        // id is left out here as well, so the copied prices get new row ids.
        private fun SupportSQLiteDatabase.insertPricesFromSqLite() {
            execSQL(
                """
                INSERT INTO favorites_prices (
                    amazon_item_id,
                    url,
                    price,
                    currency,
                    country
                )
                SELECT
                    amazon_item_id,
                    url,
                    price,
                    currency,
                    country
                FROM favorite_items_prices;                   
        """
            )
        }

        // Runs before the favorites drop in migrate, so the prices table goes first.
        private fun SupportSQLiteDatabase.dropSqLitePricesTable() {
            execSQL("DROP TABLE IF EXISTS favorite_items_prices")
        }

        private fun SupportSQLiteDatabase.dropSqLiteFavoritesTable() {
            execSQL("DROP TABLE IF EXISTS favorite_items")
        }
    }

    val MIGRATION_3_to_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column is nullable, so existing rows simply hold NULL.
            database.execSQL("ALTER TABLE favorite_items ADD all_images TEXT DEFAULT NULL")
        }
    }

    val MIGRATION_2_to_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A NOT NULL column added to a table with rows needs a default, so existing rows get
            // 0.
            database.execSQL("ALTER TABLE favorite_items ADD date_prices_updated INTEGER NOT NULL DEFAULT 0")
        }
    }
}
