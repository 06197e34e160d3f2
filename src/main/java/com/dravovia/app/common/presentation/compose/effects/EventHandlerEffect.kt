/*
 * Keeps an Rx event subscription alive while in composition, passing each event to onEach and
 * logging errors instead of crashing.
 */
package com.dravovia.app.common.presentation.compose.effects

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy

@Composable
fun <Event : Any> EventHandlerEffect(
    events: Observable<Event>,
    onEach: (Event) -> Unit,
) = DisposableEffect(events) {
        val disposable = events.subscribeBy(
            onNext = onEach,
            onError = { error ->
                Log.e("EventHandlerEffect", "Error in event subscription $error")
            }
        )

        // Runs when events changes or the composable leaves, so the old subscription stops
        // delivering.
        onDispose { disposable.dispose() }
    }
