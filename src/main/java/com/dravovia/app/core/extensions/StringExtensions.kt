package com.dravovia.app.core.extensions

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)

/**
 * Returns null for a null or empty string.
 */
fun nullIfEmpty(text: String?): String? = text?.ifEmpty { null }
