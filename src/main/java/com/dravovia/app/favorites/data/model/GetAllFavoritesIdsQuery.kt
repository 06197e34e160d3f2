/*
 * Describes the GetAllFavoritesIds GraphQL query for Apollo, which takes no variables and returns
 * a favoriteId and productId for each of the user's favorites. Data is parsed by the response
 * adapter along the selections given in rootField.
 */
package com.dravovia.app.favorites.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.favorites.data.model.adapter.GetAllFavoritesIdsQuery_ResponseAdapter
import com.dravovia.app.favorites.data.model.selections.GetAllFavoritesIdsQuerySelections

class GetAllFavoritesIdsQuery : Query<GetAllFavoritesIdsQuery.Data> {
  /**
   * The query has no fields, so any two instances are equal by class, and hashCode uses the class
   * to stay consistent with that.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun adapter(): Adapter<Data> = GetAllFavoritesIdsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.dravovia.app.graphql.type.Query.type
  ).selections(GetAllFavoritesIdsQuerySelections.__root).build()

  /**
   * There are no variables to send, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  /**
   * Both the list and each entry in it may be null, so callers have to handle null at both levels.
   */
  data class Data(
    val getAllUserFavorites: List<GetAllUserFavorite?>?,
  ) : Query.Data

  data class GetAllUserFavorite(
    val favoriteId: String,
    val productId: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "89545ecc6b7c1ed176e27ea97d246eee78680c2f696e3e612e2c0f202cf5c454"

    const val OPERATION_NAME: String = "GetAllFavoritesIds"

    val OPERATION_DOCUMENT: String
      get() = "query GetAllFavoritesIds { getAllUserFavorites { favoriteId productId } }"
  }
}
