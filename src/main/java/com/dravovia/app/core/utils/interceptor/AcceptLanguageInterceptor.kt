package com.dravovia.app.core.utils.interceptor

import com.dravovia.app.core.extensions.localeCode
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the given locale as a language tag, e.g. "en-US", in the Accept-Language header.
 */
class AcceptLanguageInterceptor(
    private val locale: Locale,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain
            .proceed(chain.request().newBuilder().header(ACCEPT_LANGUAGE_HEADER, locale.localeCode).build())
    }

    companion object {
        private const val ACCEPT_LANGUAGE_HEADER = "Accept-Language"
    }
}
