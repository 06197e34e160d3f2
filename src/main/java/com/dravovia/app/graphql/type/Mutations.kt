/*
 * Exposes only an Apollo ObjectType named Mutations, built from its name alone.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Mutations {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Mutations").build()
  }
}
