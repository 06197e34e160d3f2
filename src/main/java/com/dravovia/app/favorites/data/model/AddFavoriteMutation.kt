/*
 * Describes the AddFavorite GraphQL mutation for Apollo: the operation document, id and name it
 * sends, how its input is written as variables, and the adapter and selections that read the
 * reply. The client calls serializeVariables when sending and adapter() when parsing.
 */
package com.dravovia.app.favorites.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.adapter.AddFavoriteMutation_ResponseAdapter
import com.dravovia.app.favorites.data.model.adapter.AddFavoriteMutation_VariablesAdapter
import com.dravovia.app.favorites.data.model.selections.AddFavoriteMutationSelections
import com.dravovia.app.graphql.type.AddFavoriteInput
import com.dravovia.app.graphql.type.Mutations

data class AddFavoriteMutation(
  val input: AddFavoriteInput,
) : Mutation<AddFavoriteMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override
      /**
       * Writes the single input variable through the generated variables adapter.
       */
      fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
          Unit = AddFavoriteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the object adapter so it reads the data JSON object into Data.
   */
  public override fun adapter(): Adapter<Data> = AddFavoriteMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutations.type
  ).selections(AddFavoriteMutationSelections.__root).build()

  /**
   * addFavoriteItem is nullable, so a reply can hold Data with no created item.
   */
  data class Data(
    val addFavoriteItem: AddFavoriteItem?,
  ) : Mutation.Data

  data class AddFavoriteItem(
    val favoriteId: String,
    val productId: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "aed4df272138f35bb4f95486c93c0b5bd48f0608be4ae00192f9393477477f68"

    const val OPERATION_NAME: String = "AddFavorite"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, giving the GraphQL variable
     * $input.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AddFavorite(${'$'}input: AddFavoriteInput!) { addFavoriteItem(input: ${'$'}input) { favoriteId productId } }"
  }
}
