/*
 * Holds only a companion Apollo ObjectType named LoginResponse, built with no other builder
 * settings.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Login response
 */
class LoginResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "LoginResponse").build()
  }
}
