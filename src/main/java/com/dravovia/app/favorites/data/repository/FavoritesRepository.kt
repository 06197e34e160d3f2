/*
 * Joins the base favorites operations and FavoriteUpdateRepository into one type.
 */
package com.dravovia.app.favorites.data.repository

interface FavoritesRepository : FavoritesBaseRepository, FavoriteUpdateRepository
