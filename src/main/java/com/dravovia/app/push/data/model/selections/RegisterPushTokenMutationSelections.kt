/*
 * Declares, as Apollo compiled selections, the field tree of the registerPushToken mutation: one
 * root field returning a DefaultResponse, with the boolean ok as its only requested subfield.
 */
package com.dravovia.app.push.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.dravovia.app.graphql.type.GraphQLBoolean

internal object RegisterPushTokenMutationSelections  {
  /**
   * This is the subfield set under registerPushToken; no other DefaultResponse field is described
   * here.
   */
  private val __registerPushToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "ok", 
        type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The argument is a CompiledVariable, so the pushToken value comes from the operation's
   * variables at run time.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "registerPushToken", 
        type = com.dravovia.app.graphql.type.DefaultResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
          name = "pushToken", 
          value = CompiledVariable("pushToken")
        ).build()))
    .selections(__registerPushToken)
    .build()
  )
}
