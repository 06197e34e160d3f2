/*
 * Holds only a companion Apollo ObjectType named CampaignProducts, built from the name alone.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Campaign with products
 */
class CampaignProducts {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "CampaignProducts").build()
  }
}
