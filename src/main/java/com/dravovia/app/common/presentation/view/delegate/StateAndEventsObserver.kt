package com.dravovia.app.common.presentation.view.delegate

/**
 * Interface to be implemented by classes which observe UI state and UI events.
 */
interface StateAndEventsObserver {

    /**
     * Called on every resume. Each call must be paired with an unsubscribe so subscriptions don't
     * stack.
     */
    fun subscribeToStateAndEvents()

    fun unsubscribeToStateAndEvents()
}
