/*
 * Wraps an optional, nullable list of AddFavoriteInput; the default Absent is distinct from a
 * present null.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.Optional

data class MigrateFavoritesInput(
  val list: Optional<List<AddFavoriteInput>?> = Optional.Absent,
)
