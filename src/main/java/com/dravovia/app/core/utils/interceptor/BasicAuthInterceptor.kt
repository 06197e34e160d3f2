package com.dravovia.app.core.utils.interceptor

import com.dravovia.app.settings.domain.usecase.Environment
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Basic auth for the selected [Environment]. No environment carries basic-auth credentials, so
 * requests pass on unchanged.
 */
class BasicAuthInterceptor @Inject constructor(
    private val environment: Environment,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
