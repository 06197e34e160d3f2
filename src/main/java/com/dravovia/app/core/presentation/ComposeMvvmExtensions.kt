/*
 * Bridges an MvvmPresenter's RxJava state and events streams into coroutine flows tied to a
 * lifecycle. collectState turns state into Compose State and logs each value.
 * collectAndRenderState and collectAndConsumeEvents launch collection in the owner's
 * lifecycleScope and return the Job. flowWithLifecycle collects only while the lifecycle is at
 * least STARTED, and it resubscribes upstream each time the lifecycle returns to that state.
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
import com.dravovia.app.core.utils.HLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

@Composable
public fun <ViewState : Any, VE : Any> MvvmPresenter<ViewState, VE>.collectState(): State<ViewState> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the state() observable and the owner, so the flow is rebuilt only when either
    // changes, not on every recomposition.
    val state = remember(state(), lifecycleOwner) {
        state().asFlow()
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .onEach { HLog.d("MVVM State", it.toString()) }
    }
    // blockingFirst supplies the initial value synchronously, so composition waits until state()
    // emits, and it throws NoSuchElementException if the stream completes empty.
    return state.collectAsState(state().blockingFirst())
}

public fun <VS : Any, VE : Any> MvvmPresenter<VS, VE>.collectAndConsumeEvents(
    lifecycleOwner: LifecycleOwner,
    consumeEvent: (VE) -> Unit,
): Job {
    return events().asFlow()
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach { consumeEvent(it) }
        .launchIn(lifecycleOwner.lifecycleScope)
}

public fun <VS : Any, VE : Any> MvvmPresenter<VS, VE>.collectAndRenderState(
    lifecycleOwner: LifecycleOwner,
    renderState: (VS) -> Unit,
): Job {
    return state().asFlow()
        .flowWithLifecycle(lifecycleOwner.lifecycle)
        .onEach { renderState(it) }
        .launchIn(lifecycleOwner.lifecycleScope)
}
