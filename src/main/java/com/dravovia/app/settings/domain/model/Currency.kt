/*
 * Lists the supported currencies with their codes, with EUR as the default.
 */
package com.dravovia.app.settings.domain.model

import java.util.Locale

enum class Currency(val code: String) {
    EUR("EUR"),
    GBP("GBP"),
    SEK("SEK"),
    PLN("PLN");

    companion object {

        val default: Currency = EUR

        /**
         * The match ignores case, so "gbp" gives GBP, and an unknown code gives null.
         */
        @JvmStatic
        fun getCurrencyWithCode(code: String) =
            values().find { it.code.lowercase(Locale.getDefault()) == code.lowercase(Locale.getDefault()) }
    }
}
