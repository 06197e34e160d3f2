/*
 * Describes the loginUserFromEmail mutation as data. It has one root field that takes the input
 * variable and returns a LoginResponse, whose fields come from the shared LoginResponse fragment.
 */
package com.dravovia.app.login.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.LoginResponse
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.login.data.model.fragment.selections.LoginResponseFragmentSelections

internal object EmailLoginMutationSelections {
  /**
   * Holds __typename plus a fragment limited to LoginResponse. The fragment reuses
   * LoginResponseFragmentSelections.__root instead of listing user and token again.
   */
  private val __loginUserFromEmail: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LoginResponse",
      possibleTypes = listOf("LoginResponse")
    ).selections(LoginResponseFragmentSelections.__root)
    .build()
  )

  /**
   * The argument named input takes the variable input, which EmailLoginMutation_VariablesAdapter
   * writes only when present. This is declared after __loginUserFromEmail because properties
   * initialize in order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "loginUserFromEmail",
      type = LoginResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("input", CompiledVariable("input"))
      .build()
    ))
    .selections(__loginUserFromEmail)
    .build()
  )
}
