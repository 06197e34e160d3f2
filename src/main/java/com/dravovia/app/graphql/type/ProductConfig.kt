/*
 * Input for product queries; only language is required, while platform and currency are left out
 * of the request unless set.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.Optional

data class ProductConfig(
  val platform: Optional<
      Platform?> = Optional.Absent,
  val language: String,
  val currency: Optional<String?> = Optional.Absent
)
