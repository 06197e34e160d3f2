/*
 * Defines the Apollo operation for CurrentCampaignProducts, carrying its variables, operation
 * text, id and name. Apollo calls serializeVariables to write the variables through the generated
 * variables adapter, and it parses the reply through the response adapter into Data, then
 * GetCurrentCampaignProducts and Product. Each Product wraps an ItemFragment. The document,
 * selections and adapters must describe the same fields, or parsing fails.
 */
package com.dravovia.app.featured.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.common.data.model.fragment.ItemFragment
import com.dravovia.app.featured.data.model.adapter.CurrentCampaignProductsQuery_ResponseAdapter
import com.dravovia.app.featured.data.model.adapter.CurrentCampaignProductsQuery_VariablesAdapter
import com.dravovia.app.featured.data.model.selections.CurrentCampaignProductsQuerySelections
import com.dravovia.app.graphql.type.ProductConfig

/**
 * page defaults to Absent, so it is omitted unless set. productConfig is always sent, matching the
 * non-null ProductConfig! variable in the document.
 */
data class CurrentCampaignProductsQuery(
    val page: Optional<Int?> = Optional.Absent,
    val productConfig: ProductConfig,
) : Query<CurrentCampaignProductsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CurrentCampaignProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = CurrentCampaignProductsQuery_ResponseAdapter.Data.obj()

    /**
     * The root field ties the generated selections to the schema's Query type under the name data.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.dravovia.app.graphql.type.Query.type
    )
        .selections(CurrentCampaignProductsQuerySelections.__root)
        .build()

    data class Data(
        val getCurrentCampaignProducts: GetCurrentCampaignProducts?,
    ) : Query.Data

    /**
     * The list itself is non-null but its elements may be null, which is why callers use
     * mapNotNull.
     */
    data class GetCurrentCampaignProducts(
        val products: List<Product?>,
        val nextPage: Int?,
    )

    data class Product(
        val __typename: String,
        val itemFragment: ItemFragment,
    )

    companion object {
        const val OPERATION_ID: String =
            "64e9c7eac5b470d396fdfc2af5445e7a2436e041b56d12dcf1422a318520dfb1"
        const val OPERATION_NAME: String = "CurrentCampaignProducts"

        /**
         * The ItemFragment definition is appended to the query text because the selection spreads
         * it. Changing fields here also requires changing the selections and adapters.
         */
        val OPERATION_DOCUMENT: String
            get() = "query CurrentCampaignProducts(${'$'}page: Int, ${'$'}productConfig: ProductConfig!) { getCurrentCampaignProducts(page: ${'$'}page, productConfig: ${'$'}productConfig) { products { __typename ...ItemFragment } nextPage } }  fragment ItemFragment on ProductItem { id title brand allImages { small medium large } prices { country price currency url inCampaign } }"
    }
}
