/*
 * Turns a Price into localized currency text. getNumberFormat picks a NumberFormat for the
 * currency code, and formatted() applies it. If formatting throws, formatted() logs the error and
 * falls back to plain "value currency" text.
 */
package com.dravovia.app.common.presentation.model

import com.dravovia.app.common.domain.model.Price
import com.dravovia.app.core.utils.HLog
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun Price.formatted(): String {
    val numberFormat = getNumberFormat(currency)

    return try {
        numberFormat.format(value)
    } catch (e: Exception) {
        HLog.logException(e, "Error formatting value: $value")
        "$value $currency"
    }
}

fun getNumberFormat(currency: String): NumberFormat {
    // For EUR, the default locale's number layout is kept and only the currency is forced to euro,
    // so with a US default locale 12.5 prints as €12.50.
    return if (currency == "EUR") {
        NumberFormat
                .getCurrencyInstance()
                .apply {
                    this.currency = Currency.getInstance(currency)
                }
    } else {
        // Use the first locale whose currency matches, falling back to the default locale
        NumberFormat
                .getAvailableLocales()
                .firstOrNull { locale ->
                    NumberFormat.getCurrencyInstance(locale).currency?.currencyCode == currency
                }
                .let { locale -> NumberFormat.getCurrencyInstance(locale ?: Locale.getDefault()) }
    }
}
