/*
 * One environment choice; the settings list shows the first entry with isSelected set.
 */
package com.dravovia.app.settings.presentation.model

import java.io.Serializable

data class EnvironmentViewModel(
  val name: String,
  val graphQlAddress: String,
  val graphQlAuthorizationHeader: String,
  val isSelected: Boolean
): Serializable
