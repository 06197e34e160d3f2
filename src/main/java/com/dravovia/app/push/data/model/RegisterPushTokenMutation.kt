/*
 * Describes the RegisterPushToken GraphQL mutation for Apollo: its operation text, name and id,
 * how the optional pushToken variable is written to JSON, and how the response is read into Data.
 * The client calls serializeVariables when sending and adapter() when parsing. rootField gives the
 * selection tree rooted at the Mutations type.
 */
package com.dravovia.app.push.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.graphql.type.Mutations
import com.dravovia.app.graphql.type.PushToken
import com.dravovia.app.push.data.model.adapter.RegisterPushTokenMutation_ResponseAdapter
import com.dravovia.app.push.data.model.adapter.RegisterPushTokenMutation_VariablesAdapter
import com.dravovia.app.push.data.model.selections.RegisterPushTokenMutationSelections

/**
 * The default Absent leaves the variable out of the request. PushTokenRemoteDataSource passes
 * Present.
 */
data class RegisterPushTokenMutation(
  val pushToken: Optional<PushToken?> = Optional.Absent
) : Mutation<RegisterPushTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RegisterPushTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RegisterPushTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutations.type)
      .selections(RegisterPushTokenMutationSelections.__root)
      .build()

  data class Data(
    val registerPushToken: RegisterPushToken?
  ): Mutation.Data

  /**
   * ok is nullable, so callers must treat null as something other than true.
   */
  data class RegisterPushToken(
    val ok: Boolean?
  )

  companion object {
    const val OPERATION_ID: String = "cf676af86f4fa6f9b8555b7fad6621b8cd44db10e2caafcf1dfe2d023d0d29fa"

    val OPERATION_DOCUMENT: String
      get() = "mutation RegisterPushToken(${'$'}pushToken: PushToken) { registerPushToken(pushToken: ${'$'}pushToken) { ok } }"

    const val OPERATION_NAME: String = "RegisterPushToken"
  }
}
