// Stand-in for com.jakewharton.espresso:okhttp3-idling-resource: the served 1.0.0 implements the old
// support-library IdlingResource, this one androidx's. Busy while the OkHttp client's dispatcher runs calls.
package com.jakewharton.espresso

import androidx.test.espresso.IdlingResource
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class OkHttp3IdlingResource private constructor(
    private val resourceName: String,
    private val dispatcher: Dispatcher
) : IdlingResource {

    @Volatile
    private var callback: IdlingResource.ResourceCallback? = null

    init {
        dispatcher.idleCallback = Runnable { callback?.onTransitionToIdle() }
    }

    override fun getName() = resourceName

    override fun isIdleNow() = dispatcher.runningCallsCount() == 0

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }

    companion object {
        @JvmStatic
        fun create(name: String, client: OkHttpClient) = OkHttp3IdlingResource(name, client.dispatcher)
    }
}
