/*
 * Describes the recoverPasswordQuery field as data. It takes the email variable and selects a
 * DefaultResponse with just its ok flag.
 */
package com.dravovia.app.login.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.dravovia.app.graphql.type.DefaultResponse
import com.dravovia.app.graphql.type.GraphQLBoolean

internal object SendRecoveryEmailQuerySelections {
  /**
   * ok is a nullable Boolean, because no notNull() is applied.
   */
  private val __recoverPasswordQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ok",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The email argument reads the variable email, which SendRecoveryEmailQuery_VariablesAdapter
   * writes under that exact key.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recoverPasswordQuery",
      type = DefaultResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("email", CompiledVariable("email"))
      .build()
    ))
    .selections(__recoverPasswordQuery)
    .build()
  )
}
