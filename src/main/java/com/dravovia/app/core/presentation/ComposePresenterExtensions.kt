/*
 * Bridges a Presenter's RxJava streams into lifecycle-aware consumers. Each function turns an
 * Observable into a Flow with asFlow and gates it with flowWithLifecycle, so collection runs only
 * while the lifecycle is at least STARTED. It then either exposes the result as Compose State or
 * launches it in lifecycleScope with a callback.
 */
package com.dravovia.app.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

@Composable
fun <ViewState : Any, VE : Any> Presenter<ViewState, VE>.collectState(): State<ViewState> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val latestState = remember(state(), lifecycleOwner) {
        state().asFlow()
            .flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    // blockingFirst returns at once because the BehaviorSubject in Presenter always holds a value.
    return latestState.collectAsState(state().blockingFirst())
}

/**
 * Events arriving while the lifecycle is stopped are lost, because PublishSubject keeps no past
 * items for a later subscriber.
 */
fun <VS : Any, ViewEvent : Any> Presenter<VS, ViewEvent>.collectAndConsumeEvents(
    lifecycleOwner: LifecycleOwner,
    consumeEvent: (ViewEvent) -> Unit
): Job = events().asFlow()
    .flowWithLifecycle(lifecycleOwner.lifecycle)
    .onEach { event -> consumeEvent(event) }
    .launchIn(lifecycleOwner.lifecycleScope)

/**
 * On restart the BehaviorSubject replays the current state, so renderState runs again.
 */
fun <ViewState : Any, VE : Any> Presenter<ViewState, VE>.collectAndRenderState(
    lifecycleOwner: LifecycleOwner,
    renderState: (ViewState) -> Unit
): Job =
    state().asFlow()
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach { state -> renderState(state) }
        .launchIn(lifecycleOwner.lifecycleScope)
