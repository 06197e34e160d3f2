/*
 * Exposes only an Apollo ObjectType named DefaultResponse, built from its name alone.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DefaultResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DefaultResponse").build()
  }
}
