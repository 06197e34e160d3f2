/*
 * Describes the RemoveFavorite GraphQL mutation for an Apollo client. The favoriteId property is
 * written out as the operation's variables through the variables adapter. The response JSON is
 * read back through the response adapter into Data, which holds an optional removeFavoriteItem
 * with an optional ok flag. id, name and document return the companion constants, and rootField
 * ties the root selections to the Mutations type.
 */
package com.dravovia.app.favorites.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.adapter.RemoveFavoriteMutation_ResponseAdapter
import com.dravovia.app.favorites.data.model.adapter.RemoveFavoriteMutation_VariablesAdapter
import com.dravovia.app.favorites.data.model.selections.RemoveFavoriteMutationSelections
import com.dravovia.app.graphql.type.Mutations

data class RemoveFavoriteMutation(
  val favoriteId: String,
) : Mutation<RemoveFavoriteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Passes this whole instance to the variables adapter, so favoriteId is the only value
    // available to fill the $favoriteId: ID! variable declared in OPERATION_DOCUMENT.
    RemoveFavoriteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveFavoriteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutations.type
  )
    .selections(selections = RemoveFavoriteMutationSelections.__root)
    .build()

  /**
   * A null removeFavoriteItem still parses, so callers must check it before reading ok.
   */
  data class Data(
    val removeFavoriteItem: RemoveFavoriteItem?,
  ) : Mutation.Data

  /**
   * ok is nullable, so callers have to handle null as a third case, apart from true and false.
   */
  data class RemoveFavoriteItem(
    val ok: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String = "1688be1c239f520574db021b9d0d5bb133ee49d97d910670f6303348fb032e5e"

    const val OPERATION_NAME: String = "RemoveFavorite"

    /**
     * The backslashes stop Kotlin string templating, so the text sent keeps the literal GraphQL
     * variable $favoriteId.
     */
    val OPERATION_DOCUMENT: String = "mutation RemoveFavorite(\$favoriteId: ID!) { removeFavoriteItem(favoriteId: \$favoriteId) { ok } }"
  }
}
