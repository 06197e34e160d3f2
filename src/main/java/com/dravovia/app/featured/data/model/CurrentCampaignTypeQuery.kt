/*
 * Describes a GraphQL query that asks for the type of the current campaign in a given language, as
 * an Apollo `Query` whose result is `Data`. The `language` property supplies the query's only
 * variable, and the variables adapter writes it out. The response adapter parses the reply into
 * the nested `Data` and `GetCurrentCampaign` classes. `rootField` gives Apollo the selection tree
 * rooted at the schema's `Query` type.
 */
package com.dravovia.app.featured.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.featured.data.model.adapter.CurrentCampaignTypeQuery_ResponseAdapter
import com.dravovia.app.featured.data.model.adapter.CurrentCampaignTypeQuery_VariablesAdapter
import com.dravovia.app.featured.data.model.selections.CurrentCampaignTypeQuerySelections
import com.dravovia.app.graphql.type.CampaignType

/**
 * `language` is sent as the `$language` variable, which the document declares as `String!`, so it
 * is non-null here too.
 */
data class CurrentCampaignTypeQuery(
    val language: String
) : Query<CurrentCampaignTypeQuery.Data> {
    public companion object {
        public const val OPERATION_ID: String =
            "012aa6d25e14aec0c714ff72770a1aca2dccd25c1fcef3659e7536b89a1e4102"

        /**
         * The getter builds the string on each access, and `${'$'}` puts a literal dollar sign
         * into the text so Kotlin does not read `$language` as a string template.
         */
        public val OPERATION_DOCUMENT: String
            get() =
                "query CurrentCampaignType(${'$'}language: String!) { getCurrentCampaign(language: ${'$'}language) { type __typename } }"

        public const val OPERATION_NAME: String = "CurrentCampaignType"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
            Unit {
        // Passes `this` to the variables adapter so it can read `language` when writing the
        // variables JSON.
        CurrentCampaignTypeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * `obj()` wraps the `Data` adapter so that it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<Data> = CurrentCampaignTypeQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder(
                name = "data",
                type = com.dravovia.app.graphql.type.Query.type
            ).
            selections(CurrentCampaignTypeQuerySelections.__root).
            build()

    /**
     * Nullable, so callers must handle a reply that carries no current campaign.
     */
    data class Data(
        val getCurrentCampaign: GetCurrentCampaign?
    ) : Query.Data

    /**
     * `type` may be null even when a campaign is present, while `__typename` is non-null because
     * the document always selects it.
     */
    data class GetCurrentCampaign(
        val type: CampaignType?,
        val __typename: String
    )
}
