/*
 * Describes the remove-favorite mutation: removeFavoriteItem takes the favoriteId variable and
 * returns a nullable DefaultResponse whose only selected field is ok.
 */
package com.dravovia.app.favorites.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.dravovia.app.graphql.type.DefaultResponse
import com.dravovia.app.graphql.type.GraphQLBoolean

internal object RemoveFavoriteMutationSelections {
  /**
   * ok is a nullable Boolean, consistent with the NullableBooleanAdapter that reads it.
   */
  private val __removeFavoriteItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ok", 
      type = GraphQLBoolean.type
    )
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeFavoriteItem", 
      type = DefaultResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("favoriteId", CompiledVariable("favoriteId"))
      .build()
    ))
    .selections(__removeFavoriteItem)
    .build()
  )
}
