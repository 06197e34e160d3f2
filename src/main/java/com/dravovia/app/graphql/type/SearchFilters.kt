/*
 * Search filter input whose merchant field is left out of the request unless it is set.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.Optional

data class SearchFilters(
  val merchant: Optional<String?> = Optional.Absent
)
