/*
 * Turns each currency into its symbol followed by its code in parentheses, e.g. "£ (GBP)".
 */
@file:JvmName("CurrencyKt")

package com.dravovia.app.settings.domain.model

fun Currency.toFormattedText(): String {
    return when (this) {
        Currency.EUR -> "€ (EUR)"
        Currency.GBP -> "£ (GBP)"
        Currency.SEK -> "kr (SEK)"
        Currency.PLN -> "zł (PLN)"
    }
}
