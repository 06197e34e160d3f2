/*
 * Pairs a freshness check for favorite ids and for favorite items with a Completable that
 * refreshes each of them.
 */
package com.dravovia.app.favorites.data.repository

import com.dravovia.app.settings.domain.model.Currency
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FavoriteUpdateRepository {

    fun areFavoriteIdsUpdated(): Single<Boolean>

    fun areFavoritesUpdated(): Single<Boolean>

    fun updateFavoriteIds(): Completable

    fun updateFavorites(language: String, currency: Currency): Completable
}
