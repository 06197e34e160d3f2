/*
 * Three optional size variants of an item image; any of them may be null.
 */
package com.dravovia.app.common.domain.model

import java.io.Serializable

data class ItemImage(
    val large: String? = null,
    val medium: String? = null,
    val small: String? = null
) : Serializable
