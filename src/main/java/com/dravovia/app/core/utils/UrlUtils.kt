package com.dravovia.app.core.utils

import android.net.Uri

import javax.inject.Inject

@Suppress("LiftReturnOrAssignment")
class UrlUtils @Inject constructor() {

    fun getUrlMethod(url: String): String? {
        try {
            val parsedUrl = Uri.parse(url)
            val paths = parsedUrl.pathSegments
            // last() throws on a URL with no path; that is caught below and null is returned.
            val path = paths.last()
            // pathSegments are decoded, so an encoded "%3F" becomes "?" here. For example,
            // "search%3Fq=1" yields "search".
            val pathSegments = path.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (pathSegments.isNotEmpty()) {
                return pathSegments[0]
            }
        } catch (e: Exception) {
            HLog.logException(e, "Error extracting method from URL")
        }

        return null
    }

    fun getParam(url: String, paramName: String): String? {
        // getQueryParameter decodes each value after the query is split, so encoded "&" or "="
        // inside values stay part of the value.
        return Uri.parse(url).getQueryParameter(paramName)
    }
}
