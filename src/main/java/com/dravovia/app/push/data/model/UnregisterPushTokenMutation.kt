/*
 * Describes a GraphQL mutation that sends an optional push token and reads back a nullable ok
 * flag. Apollo calls serializeVariables to write the token through the variables adapter. It then
 * sends the text from document() or the id from id(), and parses the reply into Data with
 * adapter(). The shape of that reply is also described by rootField().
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
import com.dravovia.app.push.data.model.adapter.UnregisterPushTokenMutation_ResponseAdapter
import com.dravovia.app.push.data.model.adapter.UnregisterPushTokenMutation_VariablesAdapter
import com.dravovia.app.push.data.model.selections.UnregisterPushTokenMutationSelections

/**
 * Defaults to Optional.Absent, which differs from Optional.Present(null). The document declares
 * $pushToken without "!", so the variable may be left out.
 */
data class UnregisterPushTokenMutation(
  val pushToken: Optional<PushToken?> = Optional.Absent
) : Mutation<UnregisterPushTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    UnregisterPushTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UnregisterPushTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutations.type
  ).selections(UnregisterPushTokenMutationSelections.__root).build()

  /**
   * Both unregisterPushToken and its ok flag are nullable, so callers must handle a null result.
   */
  data class Data(
    val unregisterPushToken: UnregisterPushToken?
  ) : Mutation.Data

  data class UnregisterPushToken(
    val ok: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "3f055ffb279e13436f6be1c84e0fa2bb3cb37943a16e7b259b2af8ad47c1f214"

    /**
     * ${'$'} inserts a literal dollar sign so Kotlin does not read $pushToken as a string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UnregisterPushToken(${'$'}pushToken: PushToken) { unregisterPushToken(pushToken: ${'$'}pushToken) { ok } }"

    const val OPERATION_NAME: String = "UnregisterPushToken"
  }
}
