/*
 * Exposes only an Apollo ObjectType named CampaignTypeResponse, built from its name alone.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CampaignTypeResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CampaignTypeResponse").build()
  }
}
