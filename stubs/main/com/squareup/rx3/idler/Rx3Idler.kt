// Stand-in for com.squareup.rx.idler:rx3-idler (not served by the registry): Rx3Idler.wrap(scheduler, name)
// gives a Scheduler that runs its work on the wrapped one and is an Espresso IdlingResource, busy while
// work it was given is queued to run now or running (delayed work counts once it starts).
package com.squareup.rx3.idler

import androidx.test.espresso.IdlingResource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Only wrap is offered here, whereas the library's Rx3Idler also has create(name), which supplies
 * a handler for RxJavaPlugins' scheduler init hooks.
 */
object Rx3Idler {
    @JvmStatic
    fun wrap(scheduler: Scheduler, name: String): IdlingResourceScheduler = IdlingResourceScheduler(scheduler, name)
}

class IdlingResourceScheduler internal constructor(
    private val delegate: Scheduler,
    private val resourceName: String
) : Scheduler(), IdlingResource {

    private val busyTasks = AtomicInteger()

    @Volatile
    private var callback: IdlingResource.ResourceCallback? = null

    override fun getName() = resourceName

    override fun isIdleNow() = busyTasks.get() == 0

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }

    override fun createWorker(): Worker = object : Worker() {
        private val worker = delegate.createWorker()
        private val tasks = Collections.synchronizedSet(mutableSetOf<Task>())

        override fun schedule(run: Runnable, delay: Long, unit: TimeUnit): Disposable {
            val task = Task(run, delay <= 0, tasks)
            tasks.add(task)
            task.disposable = worker.schedule(task, delay, unit)
            return task
        }

        override fun dispose() {
            worker.dispose()
            synchronized(tasks) { tasks.toList() }.forEach { it.dispose() }
        }

        override fun isDisposed() = worker.isDisposed
    }

    private inner class Task(
        private val run: Runnable,
        countNow: Boolean,
        private val tasks: MutableSet<Task>
    ) : Runnable, Disposable {
        private val counted = AtomicBoolean(countNow)
        private val disposed = AtomicBoolean()

        @Volatile
        var disposable: Disposable? = null

        init {
            if (countNow) busyTasks.incrementAndGet()
        }

        override fun run() {
            if (!counted.getAndSet(true)) busyTasks.incrementAndGet()
            try {
                run.run()
            } finally {
                release()
            }
        }

        override fun dispose() {
            disposed.set(true)
            disposable?.dispose()
            release()
        }

        override fun isDisposed() = disposed.get()

        private fun release() {
            tasks.remove(this)
            if (counted.compareAndSet(true, false) && busyTasks.decrementAndGet() == 0) callback?.onTransitionToIdle()
        }
    }
}
