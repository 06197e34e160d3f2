/*
 * Splits a list into its first count elements and the remainder.
 */
@file:JvmName("FavoritesAnonymousRepositoryKt")

package com.dravovia.app.favorites.data.repository

internal fun <T> List<T>.splitAt(count: Int): Pair<List<T>, List<T>> =
    take(count) to drop(count)
