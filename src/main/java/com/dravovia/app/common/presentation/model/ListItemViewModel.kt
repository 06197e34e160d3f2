/*
 * Sealed base for list rows, so `when` over row types can be exhaustive.
 */
package com.dravovia.app.common.presentation.model

import java.io.Serializable

sealed class ListItemViewModel : Serializable
