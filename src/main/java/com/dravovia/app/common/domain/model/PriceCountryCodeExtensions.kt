/*
 * Turns a price country into its localized country name from string resources.
 */
package com.dravovia.app.common.domain.model

import android.content.Context
import com.dravovia.app.R

fun PriceCountryCode.toFormattedText(context: Context): String {
    return context.getString(
        when (this) {
            PriceCountryCode.FR -> R.string.france
            PriceCountryCode.ES -> R.string.spain
            PriceCountryCode.IT -> R.string.italy
            PriceCountryCode.DE -> R.string.germany
            // EN maps to the UK name.
            PriceCountryCode.EN -> R.string.uk
            PriceCountryCode.NL -> R.string.netherlands
            PriceCountryCode.SE -> R.string.sweden
            PriceCountryCode.PL -> R.string.poland
            PriceCountryCode.BE -> R.string.belgium
        }
    )
}
