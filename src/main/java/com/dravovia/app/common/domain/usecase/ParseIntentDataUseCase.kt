package com.dravovia.app.common.domain.usecase

import android.content.Intent
import android.util.Patterns

import com.dravovia.app.core.extensions.nullIfEmpty

import javax.inject.Inject

class ParseIntentDataUseCase @Inject constructor() {

    /**
     * Returns the shared search term: the "url" extra if present, otherwise the first URL
     * found in [Intent.EXTRA_TEXT] (or the text itself if it holds no URL), otherwise
     * [Intent.EXTRA_SUBJECT]. Returns null when none of them is present.
     */
    fun getSharedSearchTerm(intent: Intent): String? {
        // An empty url extra counts as absent and falls through to the text.
        nullIfEmpty(intent.getStringExtra("url"))?.let { return it }
        val text = nullIfEmpty(intent.getStringExtra(Intent.EXTRA_TEXT))
        val subject = nullIfEmpty(intent.getStringExtra(Intent.EXTRA_SUBJECT))
        when {
            // The subject is ignored whenever text is present, even if the text holds no URL.
            text != null -> return findUrl(text)
                ?.let { nullIfEmpty(it) }
                ?: text
            subject != null -> return subject
        }
        return null
    }

    private fun findUrl(text: String): String? =
        if (text.isEmpty()) null
        else  Patterns.WEB_URL.matcher(text).run {
            // Only the first URL match is returned.
            if (find()) group(0)
            else null
        }
}
