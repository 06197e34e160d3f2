/*
 * Describes a GraphQL mutation that sends one required UpdatePushTokenInput and reads back a
 * nullable ok flag. Variables go out through the variables adapter, and the reply is parsed into
 * Data through adapter(). The values of id(), document() and name() all come from the companion
 * constants.
 */
package com.dravovia.app.push.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.graphql.type.Mutations
import com.dravovia.app.graphql.type.UpdatePushTokenInput
import com.dravovia.app.push.data.model.adapter.UpdatePushTokenMutation_ResponseAdapter
import com.dravovia.app.push.data.model.adapter.UpdatePushTokenMutation_VariablesAdapter
import com.dravovia.app.push.data.model.selections.UpdatePushTokenMutationSelections

/**
 * input is non-null, which matches the UpdatePushTokenInput! type in the document. Unlike the
 * unregister mutation's pushToken, it cannot be omitted.
 */
data class UpdatePushTokenMutation(
  val input: UpdatePushTokenInput
) : Mutation<UpdatePushTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    UpdatePushTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdatePushTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutations.type
  ).selections(UpdatePushTokenMutationSelections.__root).build()

  /**
   * Callers must handle a null updatePushToken as well as a null ok inside it.
   */
  data class Data(
    val updatePushToken: UpdatePushToken?
  ) : Mutation.Data

  data class UpdatePushToken(
    val ok: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "0d5303c002732bd016a8912ccbca1f9fe1a1da3d53aab9593015852686401059"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdatePushToken(${'$'}input: UpdatePushTokenInput!) { updatePushToken(input: ${'$'}input) { ok } }"

    const val OPERATION_NAME: String = "UpdatePushToken"
  }
}
