/*
 * Describes the refreshLoginToken mutation as data. It takes the refreshToken variable and selects
 * the DravoviaToken fragment's three fields.
 */
package com.dravovia.app.login.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.DravoviaToken
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.login.data.model.fragment.selections.DravoviaTokenFragmentSelections

internal object RefreshTokenMutationSelections {
  /**
   * Holds __typename plus the DravoviaToken fragment, reusing
   * DravoviaTokenFragmentSelections.__root.
   */
  private val __refreshLoginToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DravoviaToken",
      possibleTypes = listOf("DravoviaToken")
    ).selections(DravoviaTokenFragmentSelections.__root)
    .build()
  )

  /**
   * alias makes the result appear under refreshedToken instead of refreshLoginToken, so code
   * reading the response data must use that key. The refreshToken argument is fed from the
   * variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "refreshLoginToken",
      type = DravoviaToken.type
    )
    .alias("refreshedToken")
    .arguments(listOf(
      CompiledArgument.Builder("refreshToken", CompiledVariable("refreshToken"))
      .build()
    ))
    .selections(__refreshLoginToken)
    .build()
  )
}
