/*
 * Defines the RegisterUser GraphQL mutation for Apollo Kotlin. It carries a RegisterInput and
 * supplies the operation's id, text and name. Its variables are written through the generated
 * variables adapter, and the response is parsed by the response adapter into Data, where
 * registerUser.ok reports the sign-up result.
 */
package com.dravovia.app.login.data.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dravovia.app.graphql.type.Mutations
import com.dravovia.app.graphql.type.RegisterInput
import com.dravovia.app.login.data.model.adapter.RegisterUserMutation_ResponseAdapter
import com.dravovia.app.login.data.model.adapter.RegisterUserMutation_VariablesAdapter
import com.dravovia.app.login.data.model.selections.RegisterUserMutationSelections

/**
 * The one input value is sent as the non-null $input variable. Because this is a data class, two
 * mutations with equal input compare as equal.
 */
data class RegisterUserMutation(
  val input: RegisterInput,
) : Mutation<RegisterUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
      // JSON output of the input variable is handed to the variables adapter, with
      // customScalarAdapters passed along so any custom scalars inside RegisterInput can be
      // encoded.
      RegisterUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response's data JSON object as one object.
   */
  override fun adapter(): Adapter<Data> = RegisterUserMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the selection set, named data and typed as the Mutations root, using the
   * selections built for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutations.type
  )
  .selections(RegisterUserMutationSelections.__root)
  .build()

  /**
   * @param registerUser Sign-up a new user
   */
  data class Data(
    val registerUser: RegisterUser?,
  ) : Mutation.Data

  /**
   * Sign-up a new user
   *
   * @param ok Returns true if user registration is successful.
   */
  data class RegisterUser(
    val ok: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String =
        "284486b5b114d15f32320a74bfe1890cb92275250f8a8733fd176dcc96a2d826"

    /**
     * ${'$'} gives a literal dollar sign, so $input stays a GraphQL variable and is not read as a
     * Kotlin string template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation RegisterUser(${'$'}input: RegisterInput!) { registerUser(input: ${'$'}input) { ok } }"

    const val OPERATION_NAME: String = "RegisterUser"
  }
}
