/*
 * Builds a new FavoritesComponent with no saved state on each call and returns it as FavoritesApi.
 */
@file:JvmName("FavoritesComponentKt")

package com.dravovia.app.core.di.components

internal fun CoreComponentApi.getFavoritesApi(): FavoritesApi {
  return FavoritesComponent.build(this, null)
}
