/*
 * Serializable group of three optional image size variants, each defaulting to null.
 */
package com.dravovia.app.common.data.model.data

import java.io.Serializable

data class DataItemImage(
    val large: String? = null,
    val medium: String? = null,
    val small: String? = null,
) : Serializable
