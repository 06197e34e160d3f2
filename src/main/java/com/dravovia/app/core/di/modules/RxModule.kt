/*
 * Wraps the io, trampoline, computation and single RxJava schedulers as Espresso idling resources
 * once, when the object is initialized. The same wrapped instances go both to the
 * ReactiveTransformer provider and into the idling-resource list, so tests can wait for work
 * scheduled through the transformer.
 */
package com.dravovia.app.core.di.modules

import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.utils.ReactiveTransformer
import com.squareup.rx3.idler.Rx3Idler
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * This module provides utilities related to Rx.
 */
@Module
object RxModule {

    private val rx3IoScheduler = Rx3Idler.wrap(Schedulers.io(), "rx3IO")
    private val rx3TrampolineScheduler = Rx3Idler.wrap(Schedulers.trampoline(), "rx3Trampoline")
    private val rx3ComputationScheduler = Rx3Idler.wrap(Schedulers.computation(), "rx3Computation")
    private val rx3SingleScheduler = Rx3Idler.wrap(Schedulers.single(), "rx3Single")

    @Provides
    @GlobalScope
    fun provideReactiveTransformer(): ReactiveTransformer {
        return ReactiveTransformer(
            rx3IoScheduler,
            rx3TrampolineScheduler,
            rx3ComputationScheduler,
            rx3SingleScheduler,
            AndroidSchedulers.mainThread()
        )
    }

    @Provides
    @GlobalScope
    fun provideRxIdlingResourcesWrapper(): RxIdlingResourcesWrapper {
        // Only the four wrapped schedulers are listed; the main-thread scheduler given to
        // ReactiveTransformer is not an idling resource here.
        return RxIdlingResourcesWrapper(
            listOf(
                rx3IoScheduler,
                rx3TrampolineScheduler,
                rx3ComputationScheduler,
                rx3SingleScheduler
            )
        )
    }
}
