/*
 * Keeps view state in a BehaviorSubject seeded with initialState and one-off events in a
 * PublishSubject, and exposes both to views as Observables. Subclasses push values into these
 * subjects and add their subscriptions to compositeDisposable, which is cleared in onCleared.
 */
package com.dravovia.app.core.presentation

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class Presenter<ViewState : Any, ViewEvent : Any>(initialState: ViewState) : ViewModel() {
    protected val states = BehaviorSubject.createDefault<ViewState>(initialState)
    protected val events = PublishSubject.create<ViewEvent>()

    protected val compositeDisposable = CompositeDisposable()
    fun state(): Observable<ViewState> {
        return states.distinctUntilChanged()
    }

    fun events(): Observable<ViewEvent> {
        return events
    }

    /**
     * The !! cannot fail here, because createDefault always leaves a value in states.
     */
    protected fun currentState(): ViewState = states.value!!

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    abstract fun onViewBecomesVisible()

}
