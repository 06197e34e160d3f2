/*
 * Describes a paged GraphQL product search by term for an Apollo client. Only searchTerm and
 * productConfig must be given. country, page and filters default to Optional.Absent, which leaves
 * them out of the variables JSON that serializeVariables writes. adapter() reads the reply into
 * Data, where SearchProducts holds the products plus an optional Next. To fetch the following
 * page, a caller passes Next.page and Next.country back as page and country.
 */
package com.dravovia.app.search.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.common.data.model.fragment.ItemFragment
import com.dravovia.app.graphql.type.ProductConfig
import com.dravovia.app.graphql.type.SearchFilters
import com.dravovia.app.search.data.model.adapter.SearchByTermQuery_ResponseAdapter
import com.dravovia.app.search.data.model.adapter.SearchByTermQuery_VariablesAdapter
import com.dravovia.app.search.data.model.selections.SearchByTermQuerySelections

/**
 * For page and filters, Optional.Present(null) sends an explicit null, while Absent omits the
 * variable. Because country is typed Optional<String>, it can be omitted but never sent as null.
 */
data class SearchByTermQuery(
  val searchTerm: String,
  val country: Optional<String> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val productConfig: ProductConfig,
  val filters: Optional<SearchFilters?> = Optional.Absent,
) : Query<SearchByTermQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    SearchByTermQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchByTermQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dravovia.app.graphql.type.Query.type)

      .selections(SearchByTermQuerySelections.__root)
      .build()

  data class Data(
    val searchProducts: SearchProducts?,
  ) : Query.Data

  data class SearchProducts(
    val products: List<Product>?,
    val next: Next?,
  )

  data class Product(
    val __typename: String,
    val itemFragment: ItemFragment,
  )

  /**
   * Both fields are non-null, so any Next that is present always supplies a page and a country to
   * send with the next query.
   */
  data class Next(
    val page: Int,
    val country: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "90c87b4a1a1fec3699f6f9a06e3c1733fb2b2cb79e551c7bbd71efd83a493551"

    /**
     * ${'$'} puts a literal dollar sign into the text, since a bare $ would start a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchByTerm(${'$'}searchTerm: String!, ${'$'}country: String, ${'$'}page: Int, ${'$'}productConfig: ProductConfig!, ${'$'}filters: SearchFilters) { searchProducts(searchTerm: ${'$'}searchTerm, country: ${'$'}country, page: ${'$'}page, productConfig: ${'$'}productConfig, filters: ${'$'}filters) { products { __typename ...ItemFragment } next { page country } } }  fragment ItemFragment on ProductItem { id title brand allImages { small medium large } prices { country price currency url inCampaign } }"

    const val OPERATION_NAME: String = "SearchByTerm"
  }
}
