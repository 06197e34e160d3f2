// Stand-in for Apollo Kotlin 3.8.5's idling resource (artifact apollo-idling-resource, not served by the
// registry): an Espresso IdlingResource that is busy while any call of the Apollo clients it is set on runs.
package com.apollographql.apollo3.android

import androidx.test.espresso.IdlingResource
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.atomic.AtomicInteger

class ApolloIdlingResource(private val resourceName: String) : IdlingResource {

    private val runningCalls = AtomicInteger()

    @Volatile
    private var callback: IdlingResource.ResourceCallback? = null

    override fun getName() = resourceName

    override fun isIdleNow() = runningCalls.get() == 0

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }

    internal fun callStarted() {
        runningCalls.incrementAndGet()
    }

    internal fun callEnded() {
        if (runningCalls.decrementAndGet() == 0) callback?.onTransitionToIdle()
    }
}

fun ApolloClient.Builder.idlingResource(idlingResource: ApolloIdlingResource): ApolloClient.Builder =
    addInterceptor(object : ApolloInterceptor {
        override fun <D : Operation.Data> intercept(
            request: ApolloRequest<D>,
            chain: ApolloInterceptorChain
        ): Flow<ApolloResponse<D>> = chain.proceed(request)
            .onStart { idlingResource.callStarted() }
            .onCompletion { idlingResource.callEnded() }
    })
