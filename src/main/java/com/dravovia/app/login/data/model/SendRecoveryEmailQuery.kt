/*
 * Defines the SendRecoveryEmail GraphQL query for Apollo Kotlin. It sends one email string and
 * supplies the operation's id, text and name. Its variables are written through the generated
 * variables adapter, and the response is read into Data, where recoverPasswordQuery.ok reports
 * whether the recovery email went out.
 */
package com.dravovia.app.login.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.login.data.model.adapter.SendRecoveryEmailQuery_ResponseAdapter
import com.dravovia.app.login.data.model.adapter.SendRecoveryEmailQuery_VariablesAdapter
import com.dravovia.app.login.data.model.selections.SendRecoveryEmailQuerySelections

/**
 * The email value becomes the non-null $email variable. It is a data class, so queries with the
 * same email compare as equal.
 */
data class SendRecoveryEmailQuery(
  val email: String,
) : Query<SendRecoveryEmailQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
      // The email variable is written through the variables adapter, which also receives the
      // custom scalar adapters.
      SendRecoveryEmailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SendRecoveryEmailQuery_ResponseAdapter.Data.obj()

  /**
   * The root type is fully qualified because Query here already names the Apollo Query interface
   * that this class implements.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.dravovia.app.graphql.type.Query.type
  )
  .selections(SendRecoveryEmailQuerySelections.__root)
  .build()

  /**
   * @param recoverPasswordQuery Recover user password
   */
  data class Data(
    val recoverPasswordQuery: RecoverPasswordQuery?,
  ) : Query.Data

  /**
   * Recover user password
   *
   * @param ok Returns true if the recovery email was sent successfully
   */
  data class RecoverPasswordQuery(
    val ok: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String =
        "75a96385e0e255947326a090d8ed254cef8989745e314550054fe380dfa0c7be"

    /**
     * ${'$'} keeps $email as a literal GraphQL variable and not a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String =
        "query SendRecoveryEmail(${'$'}email: String!) { recoverPasswordQuery(email: ${'$'}email) { ok } }"

    const val OPERATION_NAME: String = "SendRecoveryEmail"
  }
}
