/*
 * Builds RxJava transformers for Observable, Single, Maybe, Completable and Flowable that
 * subscribe on a chosen scheduler and deliver results on the main-thread scheduler. All five
 * schedulers come through the constructor, so any Scheduler, including a trampoline one, can be
 * supplied. The named methods each fix io, computation, trampoline or single and delegate to the
 * five generic builders, which accept any scheduler. Callers apply the result with compose().
 */
package com.dravovia.app.core.utils

import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleTransformer

open class ReactiveTransformer(
    private val io: Scheduler,
    private val trampoline: Scheduler,
    private val computation: Scheduler,
    private val single: Scheduler,
    private val mainThread: Scheduler,
) {

    /**
     * These expose four of the schedulers for direct use. The single scheduler has no accessor.
     */
    val ioScheduler = io
    val immediateScheduler = trampoline
    val computationScheduler = computation
    val mainThreadScheduler = mainThread

    fun <T : Any> ioTransformer(): ObservableTransformer<T, T> = transformer(io)
    fun <T : Any> immediateTransformer(): ObservableTransformer<T, T> = transformer(trampoline)

    fun <T : Any> computationTransformer(): ObservableTransformer<T, T> = transformer(computation)

    fun <T : Any> ioSingleTransformer(): SingleTransformer<T, T> = singleTransformer(io)
    fun <T : Any> ioMaybeTransformer(): MaybeTransformer<T, T> = maybeTransformer(io)

    fun <T : Any> computationSingleTransformer(): SingleTransformer<T, T> = singleTransformer(computation)
    /**
     * Completable carries no items, so this method and its computation twin take no type
     * parameter.
     */
    fun ioCompletableTransformer() = completableTransformer(io)

    fun computationCompletableTransformer() = completableTransformer(computation)

    fun <T : Any> computationMaybeTransformer(): MaybeTransformer<T, T> = maybeTransformer(computation)

    /**
     * This is the only use of the single scheduler.
     */
    fun <T : Any> singleThreadSingleTransformer(): SingleTransformer<T, T> = singleTransformer(single)

    fun <T : Any> ioFlowableTransformer(): FlowableTransformer<T, T> = flowableTransformer(io)

    fun <T : Any> transformer(scheduler: Scheduler): ObservableTransformer<T, T> {
        // subscribeOn runs the subscription and upstream work on the given scheduler. observeOn
        // then delivers items, errors and completion on mainThread, and operators chained after
        // compose also run there.
        return ObservableTransformer { observable ->
            observable
                .subscribeOn(scheduler)
                .observeOn(mainThread)
        }
    }

    fun <T : Any> singleTransformer(scheduler: Scheduler): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single
                .subscribeOn(scheduler)
                .observeOn(mainThread)
        }
    }

    /**
     * Flowable's observeOn queues items in RxJava's default-sized buffer and requests upstream
     * under backpressure.
     */
    fun <T : Any> flowableTransformer(scheduler: Scheduler): FlowableTransformer<T, T> {
        return FlowableTransformer { flowable ->
            flowable
                .subscribeOn(scheduler)
                .observeOn(mainThread)
        }
    }

    fun <T : Any> maybeTransformer(scheduler: Scheduler): MaybeTransformer<T, T> {
        return MaybeTransformer { maybe ->
            maybe
                .subscribeOn(scheduler)
                .observeOn(mainThread)
        }
    }

    fun completableTransformer(scheduler: Scheduler): CompletableTransformer {
        return CompletableTransformer { completable ->
            completable
                .subscribeOn(scheduler)
                .observeOn(mainThread)
        }
    }
}
