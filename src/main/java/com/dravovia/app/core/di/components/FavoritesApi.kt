/*
 * Exposes the favorites banners use case, provided by FavoritesComponent, to the Featured and
 * Search components.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.favorites.domain.usecase.FavoritesBannersUseCase

interface FavoritesApi {
  val favoritesBannersUseCase: FavoritesBannersUseCase
}
