/*
 * Once registered with a lifecycle, subscribes the observer on every resume and unsubscribes it on
 * every pause. As a result, subscriptions exist only while the owner is resumed.
 */
package com.dravovia.app.common.presentation.view.delegate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class StateAndEventsObserverDelegate(
    private val stateAndEventsObserver: StateAndEventsObserver
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        stateAndEventsObserver.subscribeToStateAndEvents()
    }

    override fun onPause(owner: LifecycleOwner) {
        stateAndEventsObserver.unsubscribeToStateAndEvents()
    }
}
