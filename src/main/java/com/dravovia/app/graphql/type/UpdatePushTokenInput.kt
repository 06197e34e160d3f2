/*
 * Input that carries required old and new token strings together with an Os value.
 */
package com.dravovia.app.graphql.type

data class UpdatePushTokenInput(
  val oldToken: String,
  val newToken: String,
  val os: Os
)
