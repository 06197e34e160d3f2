/*
 * Declares a deprecated ViewModel contract exposing a state stream and an event stream, without
 * Presenter's subjects or initial state.
 */
package com.dravovia.app.core.presentation

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.core.Observable

@Deprecated("Use Presenter instead")
abstract class MvvmPresenter<ViewState : Any, ViewEvent : Any>(): ViewModel() {
    abstract fun state(): Observable<ViewState>

    abstract fun events(): Observable<ViewEvent>
}
