/*
 * Exposes the favorites repositories, use case and sync manager held in the global graph.
 */
package com.dravovia.app.core.di.components

import com.dravovia.app.core.di.annotations.Anonymous
import com.dravovia.app.core.di.annotations.Auth
import com.dravovia.app.favorites.data.repository.FavoritesRepository
import com.dravovia.app.favorites.data.repository.FavoritesSyncRepositoryManager
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase

interface GlobalFavoritesApi {
  /**
   * The get: target puts each qualifier on the generated getter, where Dagger reads it, so the
   * Anonymous and Auth repositories stay two separate bindings of one type.
   */
  @get:Anonymous
  val favoritesAnonymousRepository: FavoritesRepository
  @get:Auth
  val favoritesAuthRepository: FavoritesRepository
  val favoritesUseCase: FavoritesUseCase
  val favoritesSyncRepositoryManager: FavoritesSyncRepositoryManager
}
