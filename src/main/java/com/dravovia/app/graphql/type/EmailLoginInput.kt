package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Credentials
 */
data class EmailLoginInput(
  val email: String,
  val password: String,
  val language: Optional<String?> = Optional.Absent,
  val pushToken: Optional<PushToken?> = Optional.Absent,
)
