/*
 * Input object that pairs a required token string with a required Os value.
 */
package com.dravovia.app.graphql.type

data class PushToken(
  val token: String,
  val os: Os
)
