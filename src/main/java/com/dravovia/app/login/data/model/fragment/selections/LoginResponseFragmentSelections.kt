/*
 * Describes the selection on a login response: a user with four fields, and a token whose fields
 * come from the DravoviaToken fragment. The two private lists are leaf selections that __root
 * attaches to its two fields.
 */
package com.dravovia.app.login.data.model.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.DravoviaToken
import com.dravovia.app.graphql.type.GraphQLString
import com.dravovia.app.graphql.type.User

public object LoginResponseFragmentSelections {
  /**
   * id and username are marked notNull(), while email and avatar may come back null.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "username",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatar",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename is requested next to a fragment limited to DravoviaToken. The fragment's fields are
   * DravoviaTokenFragmentSelections.__root, so they are not listed twice.
   */
  private val __token: List<CompiledSelection> = listOf(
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
   * Must stay below __user and __token, because object properties initialize top to bottom. user
   * and token themselves carry no notNull(), so either may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(__user)
    .build(),
    CompiledField.Builder(
      name = "token",
      type = DravoviaToken.type
    ).selections(__token)
    .build()
  )
}
