/*
 * Room DAO for favorite items and their prices, held in the items and prices tables. Compound
 * writes run in one transaction, so a failure partway leaves no half-written item or price set.
 * Price refreshes work through prices_updated_at: items whose value is null or older than a cutoff
 * are selected for update, and clearing it to 0 makes them qualify again.
 */
package com.dravovia.app.favorites.data.datasource

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dravovia.app.common.data.model.data.DatabaseItem
import com.dravovia.app.common.data.model.data.DatabaseItemRelation
import com.dravovia.app.common.data.model.data.DatabasePrice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

@Dao
abstract class FavoritesDao {
    /**
     * addItem ignores conflicts and addAllPrices replaces them, so re-adding an existing item
     * keeps its row while conflicting prices are overwritten.
     */
    @Transaction
    open fun addFavorite(favoriteItem: DatabaseItemRelation) {
        addItem(favoriteItem.item)
        addAllPrices(favoriteItem.itemPrices)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun addItem(item: DatabaseItem)

    @Transaction
    open fun addAllFavorites(list: List<DatabaseItemRelation>) {
        addAllItems(list.map { it.item })
        addAllPrices(list.map { it.itemPrices }.flatten())
    }

    @Transaction
    open fun replaceWith(list: List<DatabaseItemRelation>) {
        // The delete and the insert share one transaction, so readers and streams never see the
        // table empty or holding a mix of old and new rows.
        deleteAllFavorites()
        addAllFavorites(list)
    }

    @Transaction
    open fun updatePricesOfItems(list: List<DatabaseItemRelation>) {
        list.forEach {
            // Old prices are deleted first so that a price missing from the new list does not
            // linger; each item's timestamp is then set to its own pricesUpdatedAt.
            deletePricesOfItem(it.item.id)
            addAllPrices(it.itemPrices)
            updatePricesUpdatedAtTimeForMultipleItems(
                listOf(it.item.id),
                it.item.pricesUpdatedAt,
            )
        }
    }

    fun clearPriceUpdateTimeForIds(ids: List<String>) {
        // 0 is below any positive cutoff, so these ids are returned by
        // retrieveItemIdsWithPricesUpdatedBefore on the next check.
        updatePricesUpdatedAtTimeForMultipleItems(ids, 0L)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun addAllItems(list: List<DatabaseItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addAllPrices(list: List<DatabasePrice>)

    @Query("DELETE FROM items")
    abstract fun deleteAllFavorites()

    @Query("DELETE FROM prices WHERE item_id = :itemId")
    abstract fun deletePricesOfItem(itemId: String)

    @Query("UPDATE items SET prices_updated_at = :newPricesUpdatedAt WHERE item_id in (:itemIds)")
    abstract fun updatePricesUpdatedAtTimeForMultipleItems(itemIds: List<String>, newPricesUpdatedAt: Long)

    @Transaction
    @Query("SELECT item_id FROM items WHERE prices_updated_at IS NULL OR prices_updated_at < :date")
    abstract fun retrieveItemIdsWithPricesUpdatedBefore(date: Long): Single<List<String>>

    @Transaction
    @Query("SELECT * FROM items ORDER BY id asc")
    abstract fun retrieveFavoriteItems(): Single<List<DatabaseItemRelation>>

    @Transaction
    @Query("SELECT * FROM items ORDER BY id desc")
    abstract fun retrieveFavoriteItemsReversed(): Single<List<DatabaseItemRelation>>

    @Transaction
    @Query("SELECT * FROM items ORDER BY id desc")
    abstract fun favoritesListReversedStream(): Observable<List<DatabaseItemRelation>>

    @Transaction
    @Query("SELECT item_id FROM items ORDER BY id asc")
    abstract fun favoriteItemIdsStream(): Observable<List<String>>

    @Transaction
    @Query("DELETE FROM items WHERE item_id = :itemId")
    abstract fun deleteFavorite(itemId: String): Completable
}
