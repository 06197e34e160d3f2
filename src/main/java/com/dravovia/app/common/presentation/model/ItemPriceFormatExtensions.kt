/*
 * Maps each price country code to its flag drawable and to the accessibility text that describes
 * that flag. It also formats a raw item price by wrapping it in Price. Both mappings are when
 * expressions with no else branch, so a new country code will not compile until it gets a flag and
 * a description here.
 */
package com.dravovia.app.common.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravovia.app.R
import com.dravovia.app.common.domain.model.ItemPrice
import com.dravovia.app.common.domain.model.Price
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.model.PriceCountryCode.BE
import com.dravovia.app.common.domain.model.PriceCountryCode.DE
import com.dravovia.app.common.domain.model.PriceCountryCode.EN
import com.dravovia.app.common.domain.model.PriceCountryCode.ES
import com.dravovia.app.common.domain.model.PriceCountryCode.FR
import com.dravovia.app.common.domain.model.PriceCountryCode.IT
import com.dravovia.app.common.domain.model.PriceCountryCode.NL
import com.dravovia.app.common.domain.model.PriceCountryCode.PL
import com.dravovia.app.common.domain.model.PriceCountryCode.SE

@DrawableRes
internal fun PriceCountryCode.flagResourceId(): Int = when (this) {
    FR -> R.drawable.ic_flag_fr
    ES -> R.drawable.ic_flag_es
    IT -> R.drawable.ic_flag_it
    DE -> R.drawable.ic_flag_de
    NL -> R.drawable.ic_flag_nl
    // The EN code is drawn with the UK flag.
    EN -> R.drawable.ic_flag_uk
    SE -> R.drawable.ic_flag_se
    PL -> R.drawable.ic_flag_pl
    BE -> R.drawable.ic_flag_be
}

@StringRes
internal fun PriceCountryCode.contentDescriptionStringId(): Int = when (this) {
    FR -> R.string.a11y_flag_france
    ES -> R.string.a11y_flag_spain
    IT -> R.string.a11y_flag_italy
    DE -> R.string.a11y_flag_germany
    NL -> R.string.a11y_flag_netherlands
    // EN is described as the UK, matching the flag it is given.
    EN -> R.string.a11y_flag_uk
    SE -> R.string.a11y_flag_sweden
    PL -> R.string.a11y_flag_poland
    BE -> R.string.a11y_flag_belgium
}

/**
 * Builds a Price from the amount and currency and reuses Price.formatted, so both routes give the
 * same text.
 */
@Deprecated(message = "Use Price.formatted instead")
internal fun ItemPrice.formatted(): String = Price(price, currency).formatted()
