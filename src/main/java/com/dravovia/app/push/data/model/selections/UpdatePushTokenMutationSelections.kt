/*
 * Declares, as Apollo compiled selections, the updatePushToken mutation: a root field of type
 * DefaultResponse with the boolean ok as its only selected subfield.
 */
package com.dravovia.app.push.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.dravovia.app.graphql.type.GraphQLBoolean

internal object UpdatePushTokenMutationSelections  {
  /**
   * The only child selection is ok; any other field of DefaultResponse is left out.
   */
  private val __updatePushToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "ok", 
        type = GraphQLBoolean.type
    ).build()
  )

  /**
   * This mutation takes one argument named input rather than pushToken, and its value is read from
   * the input variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "updatePushToken", 
        type = com.dravovia.app.graphql.type.DefaultResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build()))
    .selections(__updatePushToken)
    .build()
  )
}
