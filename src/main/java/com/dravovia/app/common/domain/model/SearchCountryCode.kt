/*
 * Countries usable for search, each pairing a country code with a language code, with lookups by
 * either code or by position; unlike the price countries there is no Belgium entry.
 */
package com.dravovia.app.common.domain.model

enum class SearchCountryCode(val countryCode: String, val languageCode: String) {
    UK("en", "en"),
    DE("de", "de"),
    FR("fr", "fr"),
    ES("es", "es"),
    IT("it", "it"),
    /**
     * The only entry whose codes differ: country "se", language "sv".
     */
    SE("se", "sv"),
    NL("nl", "nl"),
    PL("pl", "pl");

    companion object {
        /**
         * Case-insensitive linear scan in declaration order; returns null when nothing matches,
         * e.g. "SV" gives SE.
         */
        @JvmStatic
        fun getCountryWithLanguageCode(languageCode: String): SearchCountryCode? {
            values().forEach {
                if (it.languageCode.equals(languageCode, ignoreCase = true)) {
                    return it
                }
            }
            return null
        }

        /**
         * Same scan by country code, so "se" gives SE while "sv" gives null.
         */
        @JvmStatic
        fun getCountryWithCountryCode(countryCode: String): SearchCountryCode? {
            values().forEach {
                if (it.countryCode.equals(countryCode, ignoreCase = true)) {
                    return it
                }
            }
            return null
        }

        /**
         * Index follows declaration order (0 is UK, 7 is PL); values outside 0..7 throw
         * ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun getCountryCodeWithIndex(index: Int): SearchCountryCode {
            return values()[index]
        }
    }
}
