/*
 * Input pairing a required product title with a required product id, used as the element type of
 * MigrateFavoritesInput's list.
 */
package com.dravovia.app.graphql.type

data class AddFavoriteInput(
  val productTitle: String,
  val productId: String,
)
