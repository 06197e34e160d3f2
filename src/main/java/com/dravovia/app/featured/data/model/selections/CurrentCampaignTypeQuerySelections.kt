/*
 * Apollo uses this selection set for the current-campaign query. The getCurrentCampaign root field
 * takes the language variable and returns a nullable CampaignTypeResponse, from which only the
 * nullable type enum and __typename are read.
 */
package com.dravovia.app.featured.data.model.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.dravovia.app.graphql.type.CampaignType
import com.dravovia.app.graphql.type.CampaignTypeResponse
import com.dravovia.app.graphql.type.GraphQLString

public object CurrentCampaignTypeQuerySelections {
  /**
   * Declared before __root so it is already initialized when __root's initializer reads it.
   */
  private val __getCurrentCampaign: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = CampaignType.type
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getCurrentCampaign",
      type = CampaignTypeResponse.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "language",
          value = CompiledVariable("language")
        ).build()
      )
    ).selections(
      selections = __getCurrentCampaign
    ).build()
  )
}
