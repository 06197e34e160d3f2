package com.dravovia.app.settings.presentation.model

import androidx.annotation.StringRes
import com.dravovia.app.common.domain.model.PriceCountryCode
import java.io.Serializable
import java.util.Locale

data class LanguageSelected(
    @StringRes val textResId: Int, val indexInAvailableLanguages: Int
) : Serializable {
    /**
     * The index must be within PriceCountryCode.values() or this throws; it returns the country
     * code in upper case.
     */
    override fun toString(): String {
        return PriceCountryCode.values()[this.indexInAvailableLanguages].code.toUpperCase(
            Locale.getDefault()
        )
    }
}
