/*
 * Describes a GraphQL query for an Apollo client that fetches products by a list of ids under a
 * product configuration. serializeVariables writes ids and productConfig as JSON. The request
 * carries either the query text or its id. adapter() then reads the reply into Data, where nested
 * nullable layers follow the schema. Each product keeps its __typename beside the fields read
 * through ItemFragment.
 */
package com.dravovia.app.search.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.common.data.model.fragment.ItemFragment
import com.dravovia.app.graphql.type.ProductConfig
import com.dravovia.app.search.data.model.adapter.SearchByIdQuery_ResponseAdapter
import com.dravovia.app.search.data.model.adapter.SearchByIdQuery_VariablesAdapter
import com.dravovia.app.search.data.model.selections.SearchByIdQuerySelections

data class SearchByIdQuery(
  val ids: List<String>,
  val productConfig: ProductConfig,
) : Query<SearchByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    SearchByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter for Data's fields so that it reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = SearchByIdQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dravovia.app.graphql.type.Query.type)

      .selections(SearchByIdQuerySelections.__root)
      .build()

  data class Data(
    val productsByIdsResults: ProductsByIdsResults?,
  ) : Query.Data

  /**
   * Both the list and each entry may be null, so callers must handle a missing list as well as
   * null items inside it.
   */
  data class ProductsByIdsResults(
    val products: List<Product?>?,
  )

  data class Product(
    val __typename: String,
    val itemFragment: ItemFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "45c0ac6cf890755f9076ae9149747bf5d5f307fea3804d9b14b3ba6134ed0dfd"

    /**
     * The ItemFragment definition follows the query text because the query spreads that fragment,
     * and a GraphQL request must define every fragment it uses.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchById(${'$'}ids: [String!]!, ${'$'}productConfig: ProductConfig!) { productsByIdsResults(ids: ${'$'}ids, productConfig: ${'$'}productConfig) { products { __typename ...ItemFragment } } }  fragment ItemFragment on ProductItem { id title brand allImages { small medium large } prices { country price currency url inCampaign } }"

    const val OPERATION_NAME: String = "SearchById"
  }
}
