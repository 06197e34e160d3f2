/*
 * Fetches one page of the user's favorite products for a given product configuration through a
 * GraphQL query. When the query runs, Apollo writes productConfig and page through the generated
 * variables adapter and sends the document text. It then parses the reply into Data with the
 * response adapter, following the selection tree from rootField. Each product brings its own
 * fields through ItemFragment.
 */
package com.dravovia.app.favorites.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.common.data.model.fragment.ItemFragment
import com.dravovia.app.favorites.data.model.adapter.GetFavoritesQuery_ResponseAdapter
import com.dravovia.app.favorites.data.model.adapter.GetFavoritesQuery_VariablesAdapter
import com.dravovia.app.favorites.data.model.selections.GetFavoritesQuerySelections
import com.dravovia.app.graphql.type.ProductConfig

data class GetFavoritesQuery(
  val productConfig: ProductConfig,
  val page: Int
) : Query<GetFavoritesQuery.Data> {
  /**
   * nextPage is nullable; to load more, a caller builds a new GetFavoritesQuery with this value as
   * page.
   */
  public data class GetUserFavorites(
    public val products: List<Product>,
    public val nextPage: Int?,
  )

  /**
   * __typename is selected next to the fragment spread, and itemFragment holds the fields
   * ItemFragment selects on the same object.
   */
  public data class Product(
    public val __typename: String,
    public val itemFragment: ItemFragment,
  )

  /**
   * getUserFavorites is nullable, so callers must handle Data without any product list.
   */
  public data class Data(
    public val getUserFavorites: GetUserFavorites?,
  ) : Query.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFavoritesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetFavoritesQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the expected response shape, rooted at the schema's Query type, for Apollo's cache
   * handling of this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.dravovia.app.graphql.type.Query.type
  )
  .selections(GetFavoritesQuerySelections.__root)
  .build()

  public companion object {
    public const val OPERATION_ID: String = "40035e703c15bfde05813a155bc719fa4bc937b38e82266238dce2ac7bd33f53"

    // The fragment definition is appended after the operation so the server can resolve
    // ...ItemFragment; each $ is escaped so Kotlin does not read it as a string template.
    public val OPERATION_DOCUMENT: String =
        "query GetFavorites(\$productConfig: ProductConfig!, \$page: Int!) {" +
        " getUserFavorites(productConfig: \$productConfig, page: \$page) {" +
        " products {" +
        " __typename" +
        " ...ItemFragment" +
        " }" +
        " nextPage" +
        " }" +
        " } " +
        " fragment ItemFragment on ProductItem { id title brand allImages { small medium large } prices { country price currency url inCampaign } }"

    public const val OPERATION_NAME: String = "GetFavorites"
  }
}
