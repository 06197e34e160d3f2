/*
 * Sends a GraphQL mutation that migrates favorites described by one MigrateFavoritesInput. The
 * server returns a list of favoriteId and productId pairs. Apollo writes the input through the
 * variables adapter, sends the document text and decodes the reply into Data with the response
 * adapter. rootField gives the selection tree, rooted at the schema's Mutations type.
 */
package com.dravovia.app.favorites.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.adapter.MigrateFavoriteItemsMutation_ResponseAdapter
import com.dravovia.app.favorites.data.model.adapter.MigrateFavoriteItemsMutation_VariablesAdapter
import com.dravovia.app.favorites.data.model.selections.MigrateFavoriteItemsMutationSelections
import com.dravovia.app.graphql.type.MigrateFavoritesInput
import com.dravovia.app.graphql.type.Mutations

/**
 * input is the only variable; it is serialized as $input, and its schema type is non-null.
 */
data class MigrateFavoriteItemsMutation(
  val input: MigrateFavoritesInput
) : Mutation<MigrateFavoriteItemsMutation.Data> {
  public data class MigrateFavoriteItem(
    public val favoriteId: String,
    public val productId: String,
  )

  /**
   * The list itself is non-null, but entries may be null, so callers must skip nulls before using
   * the ids.
   */
  public data class Data(
    public val migrateFavoriteItems: List<MigrateFavoriteItem?>,
  ) : Mutation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MigrateFavoriteItemsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MigrateFavoriteItemsMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selections at Mutations.type, the schema's mutation root, not at Query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutations.type
  )
  .selections(MigrateFavoriteItemsMutationSelections.__root)
  .build()

  public companion object {
    public const val OPERATION_ID: String = "4587c3f4d010811b8de64aec20ca0cffd6d2d06603090139b5bea053426b7a2f"

    // No fragments are used, and only the two fields of MigrateFavoriteItem are requested. Field
    // names here must match the ones the response adapter reads.
    public val OPERATION_DOCUMENT: String =
        "mutation MigrateFavoriteItems(\$input: MigrateFavoritesInput!) {" +
        " migrateFavoriteItems(input: \$input) {" +
        " favoriteId" +
        " productId" +
        " }" +
        " }"

    public const val OPERATION_NAME: String = "MigrateFavoriteItems"
  }
}
