/*
 * Exposes only an Apollo ObjectType named Prices, built from its name alone.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Prices {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Prices").build()
  }
}
