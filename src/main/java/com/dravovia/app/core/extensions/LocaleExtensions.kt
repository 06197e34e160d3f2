package com.dravovia.app.core.extensions

import java.util.Locale

/**
 * Returns the locale as a language tag
 * Example locale = Locale("en", "US")
 * Expected output is "en-US"
 */
val Locale.localeCode: String
    get() = this.toLanguageTag()

/**
 * Extension property to get the ISO 639 Language Code.
 * Example locale = Locale("en", "US")
 * Expected output is "en"
 */
val Locale.localeLanguageCode: String
    get() = this.language

/**
 * Extension property to get the ISO 3166 Country Code.
 * Example locale = Locale("en", "US")
 * Expected output is "US"
 */
val Locale.localeCountryCode
    get() = this.country

/**
 * Extension property to get the ISO 639 Language Code or default
 *
 * @return The ISO 639 Language Code
 */
fun Locale.languageOrDefault() = language.ifEmpty { "en" }
