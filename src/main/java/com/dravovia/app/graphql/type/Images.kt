/*
 * Exposes only an Apollo ObjectType named Images, built from its name alone.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Image response
 */
class Images {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Images").build()
  }
}
