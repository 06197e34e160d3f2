/*
 * Social login input; only token is required, and language, pushToken and name default to Absent,
 * so they are left out of the request.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.Optional

data class SocialLoginInput(
  val token: String,
  val language: Optional<String?> = Optional.Absent,
  val pushToken: Optional<
      PushToken?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent
)
