/*
 * Registers a one-shot observer that runs the action on the first lifecycle event whose target
 * state equals the given state. addObserver replays events up to the owner's current state, so a
 * state already passed can fire immediately.
 */
package com.dravovia.app.core.presentation.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.executeOnLifecycleState(
    state: Lifecycle.State,
    action: () -> Unit
) {
    lifecycle.addObserver(
        object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event.targetState == state) {
                    action()
                    // Removing the observer after the first match stops later entries into that
                    // state from re-running the action.
                    this@executeOnLifecycleState.lifecycle.removeObserver(this)
                }
            }
        }
    )
}
