/*
 * Builds a version 2 favorites database by hand, with the two tables and rows it is expected to
 * hold. It then opens the database through the app's Room provider, so the registered migrations
 * must carry it to the current schema. Reading the favorites back checks that rows, their order
 * and their prices survive, and that later columns take their defaults.
 */
package com.dravovia.app.favorites

import android.database.sqlite.SQLiteDatabase
import com.dravovia.app.common.data.model.data.DataCountryCode
import com.dravovia.app.core.di.modules.GlobalFavoritesModule
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FavoritesDatabaseTest {

    @Test
    fun version2DatabaseUpgradesThroughTheRegisteredMigrations() {
        val file = TestApp.app.getDatabasePath("stared_products.db")
        file.parentFile!!.mkdirs()
        // Deletes any leftover file, so the hand-built schema is the only one Room finds.
        SQLiteDatabase.deleteDatabase(file)
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE favorite_items (id INTEGER PRIMARY KEY, amazon_id TEXT NOT NULL, title TEXT NOT NULL, brand TEXT)")
            db.execSQL("CREATE TABLE favorite_items_prices (id INTEGER PRIMARY KEY, amazon_item_id TEXT NOT NULL, url TEXT NOT NULL, price REAL NOT NULL, currency TEXT NOT NULL, country TEXT NOT NULL)")
            db.execSQL("INSERT INTO favorite_items (amazon_id, title, brand) VALUES (?, ?, ?), (?, ?, ?)",
                arrayOf<Any?>("B01", "Kettle", "Acme", "B02", "Lamp", null))
            db.execSQL("INSERT INTO favorite_items_prices (amazon_item_id, url, price, currency, country) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any>("B01", "https://shop.example/es/B01", 19.5, "EUR", "es"))
            // Setting the user version to 2 is what makes Room run the migrations from 2 upward on
            // open.
            db.version = 2
        }

        val database = GlobalFavoritesModule().providesFavoritesRoomDaoProvider(TestApp.app)
        // Room rejects queries on the main thread by default, so the read moves to an io thread
        // and the test blocks on it.
        val rows = database.favoritesDao().retrieveFavoriteItems().subscribeOn(Schedulers.io()).blockingGet()
        database.close()

        assertEquals(listOf("B01" to "Kettle", "B02" to "Lamp"), rows.map { it.item.id to it.item.title })
        val price = rows[0].itemPrices.single()
        // The stored lowercase "es" becomes the ES enum value, and campaign, which version 2
        // lacks, reads as null.
        assertEquals(listOf(DataCountryCode.ES, "EUR", 19.5, null), listOf(price.countryCode, price.currency, price.price, price.campaign))
        assertEquals(0L, rows[0].item.pricesUpdatedAt)
    }
}
