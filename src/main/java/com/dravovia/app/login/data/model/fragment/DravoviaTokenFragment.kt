/*
 * Holds the token fields that the response adapter reads and writes.
 */
package com.dravovia.app.login.data.model.fragment

import com.apollographql.apollo3.api.Fragment

data class DravoviaTokenFragment(
  val accessToken: String,
  val expiresIn: Int,
  val refreshToken: String
) : Fragment.Data
