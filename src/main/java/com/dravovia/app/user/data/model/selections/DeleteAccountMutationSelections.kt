/*
 * Describes what the deleteAccount mutation selects: a root "deleteAccount" field of
 * DefaultResponse type whose only sub-selection is the Boolean "ok".
 */
package com.dravovia.app.user.data.model.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.dravovia.app.graphql.type.DefaultResponse
import com.dravovia.app.graphql.type.GraphQLBoolean

internal object DeleteAccountMutationSelections {
  private val __deleteAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ok", 
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Nests __deleteAccount under deleteAccount, the same shape the response adapter reads.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteAccount", 
      type = DefaultResponse.type
    )
    .selections(__deleteAccount)
    .build()
  )
}
