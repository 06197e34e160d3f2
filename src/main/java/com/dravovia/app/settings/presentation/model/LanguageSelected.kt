package com.dravovia.app.settings.presentation.model

import androidx.annotation.StringRes
import com.dravovia.app.common.domain.model.SearchCountryCode
import java.io.Serializable
import java.util.Locale

data class LanguageSelected(
    @StringRes val textResId: Int, val indexInAvailableLanguages: Int
) : Serializable {
    /**
     * The index must be within SearchCountryCode.values() or this throws; it returns the country
     * code in upper case.
     */
    override fun toString(): String {
        return SearchCountryCode.values()[this.indexInAvailableLanguages].countryCode.uppercase(
            Locale.getDefault()
        )
    }
}
