/*
 * Describes a GraphQL query for the top sold products matching a `ProductConfig`, as an Apollo
 * `Query` with result `Data`. The config becomes the query's only variable, and the variables
 * adapter writes it out. The reply is parsed by the response adapter into `Data`,
 * `TopSoldProducts` and `Product`. Each product's fields come through the shared `ItemFragment`.
 */
package com.dravovia.app.featured.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.common.data.model.fragment.ItemFragment
import com.dravovia.app.featured.data.model.adapter.TopSoldProductsQuery_ResponseAdapter
import com.dravovia.app.featured.data.model.adapter.TopSoldProductsQuery_VariablesAdapter
import com.dravovia.app.featured.data.model.selections.TopSoldProductsQuerySelections
import com.dravovia.app.graphql.type.ProductConfig

/**
 * `productConfig` is sent as the `$productConfig` variable, declared `ProductConfig!` in the
 * document, so it cannot be null.
 */
data class TopSoldProductsQuery(
    val productConfig: ProductConfig
) : Query<TopSoldProductsQuery.Data> {
    public companion object {
        public const val OPERATION_ID: String =
            "8cdc2ab396053f12912f71219c93f5c3fb7ceaf62dd5fe10ca9b2979b13d5e7a"

        /**
         * The `ItemFragment` definition is appended after the query text because the query spreads
         * `...ItemFragment` and the fragment must travel in the same document; `${'$'}` yields a
         * literal dollar sign rather than a Kotlin template.
         */
        public val OPERATION_DOCUMENT: String
            get() =
                "query TopSoldProducts(${'$'}productConfig: ProductConfig!) { topSoldProducts(productConfig: ${'$'}productConfig) { products { __typename ...ItemFragment } } }  fragment ItemFragment on ProductItem { id title brand allImages { small medium large } prices { country price currency url inCampaign } }"

        public const val OPERATION_NAME: String = "TopSoldProducts"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
        // Passes `this` so the variables adapter can read `productConfig`.
        TopSoldProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = TopSoldProductsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder(
                name = "data",
                type = com.dravovia.app.graphql.type.Query.type
            ).
            selections(TopSoldProductsQuerySelections.__root).
            build()

    data class Data(
        val topSoldProducts: TopSoldProducts?
    ) : Query.Data

    /**
     * `__typename` is selected beside the fragment spread, and the fragment applies to
     * `ProductItem`, so `itemFragment` holds that item's `id`, `title`, `brand`, images and
     * prices.
     */
    data class Product(
        val __typename: String,
        val itemFragment: ItemFragment
    )

    /**
     * Both the list and each element are nullable, so callers must null-check at two levels before
     * reading a product.
     */
    data class TopSoldProducts(
        val products: List<Product?>?
    )
}
