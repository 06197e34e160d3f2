/*
 * Registration input in which every field is a required, non-null string.
 */
package com.dravovia.app.graphql.type

data class RegisterInput(
  val fullname: String,
  val email: String,
  val password: String,
  val language: String
)
