/*
 * Makes Room run queries and transactions synchronously on whichever thread calls them.
 */
package com.dravovia.app.core.extensions

import androidx.room.RoomDatabase

fun <T : RoomDatabase> RoomDatabase.Builder<T>.executeOperationsInCallingThread() = this
	.setQueryExecutor { it.run() }
	.setTransactionExecutor { it.run() }
