/*
 * Exposes only an Apollo ObjectType named DravoviaToken, built from its name alone.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DravoviaToken {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DravoviaToken").build()
  }
}
