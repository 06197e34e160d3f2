/*
 * An amount paired with its currency string; it carries no country or link.
 */
package com.dravovia.app.common.domain.model

import java.io.Serializable

data class Price(
    val value: Double,
    val currency: String
) : Serializable
