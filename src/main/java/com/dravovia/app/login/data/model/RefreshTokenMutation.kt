/*
 * Apollo GraphQL mutation that exchanges a refresh token for a new token. The instance holds the
 * refreshToken variable, which the variables adapter serializes. The response adapter parses the
 * reply into Data. id, document and name return the companion constants.
 */
package com.dravovia.app.login.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.graphql.type.Mutations
import com.dravovia.app.login.data.model.adapter.RefreshTokenMutation_ResponseAdapter
import com.dravovia.app.login.data.model.adapter.RefreshTokenMutation_VariablesAdapter
import com.dravovia.app.login.data.model.fragment.DravoviaTokenFragment
import com.dravovia.app.login.data.model.selections.RefreshTokenMutationSelections

data class RefreshTokenMutation(
  val refreshToken: String
) : Mutation<RefreshTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RefreshTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so the response's data object is parsed into Data.
   */
  override fun adapter(): Adapter<Data> = RefreshTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = Mutations.type)
          .selections(RefreshTokenMutationSelections.__root).build()

  /**
   * refreshedToken is nullable, so callers must handle a reply without a token.
   */
  data class Data(
    val refreshedToken: RefreshedToken?
  ) : Mutation.Data

  /**
   * The document requests __typename together with the fragment spread, and the fragment's fields
   * populate dravoviaTokenFragment.
   */
  data class RefreshedToken(
    val __typename: String,
    val dravoviaTokenFragment: DravoviaTokenFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "adc5cd648d98c0c02340f46cfc84f74a7dfbc9a0604a89a0b3416d0d3eee130d"

    /**
     * The alias refreshedToken maps refreshLoginToken onto Data.refreshedToken. The ${'$'}
     * sequence produces a literal dollar sign for the GraphQL variable. The fragment selects
     * accessToken, expiresIn and refreshToken.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation RefreshToken(${'$'}refreshToken: String!) { refreshedToken: refreshLoginToken(refreshToken: ${'$'}refreshToken) { __typename ...DravoviaTokenFragment } }  fragment DravoviaTokenFragment on DravoviaToken { accessToken expiresIn refreshToken }"

    const val OPERATION_NAME: String = "RefreshToken"
  }
}
