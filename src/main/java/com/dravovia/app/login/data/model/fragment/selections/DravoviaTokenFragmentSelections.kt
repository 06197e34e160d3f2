/*
 * Describes as data the three fields selected on a DravoviaToken: two non-null strings and one
 * non-null int.
 */
package com.dravovia.app.login.data.model.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.GraphQLInt
import com.dravovia.app.graphql.type.GraphQLString

public object DravoviaTokenFragmentSelections {
  /**
   * Public so that LoginResponseFragmentSelections and RefreshTokenMutationSelections can nest it
   * under their DravoviaToken fragments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessToken",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expiresIn",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "refreshToken",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
