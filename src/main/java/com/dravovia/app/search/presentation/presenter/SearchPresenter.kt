package com.dravovia.app.search.presentation.presenter

import com.dravovia.app.core.extensions.languageOrDefault

import java.util.Locale

/**
 * Gets the message to display on no results or failure states, depending on language.
 * If it can't find the message for the user's language, then defaults to English.
 */
internal fun Map<String, String>.getLocalizedMessage(locale: Locale) = locale.languageOrDefault().let {
    // Returns null when neither the user's language nor English is in the map.
    if (this.containsKey(it)) this[it] else this[Locale.ENGLISH.language]
}
