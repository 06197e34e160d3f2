package com.dravovia.app.testing

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.common.presentation.view.activity.MainActivity
import com.dravovia.app.common.presentation.view.activity.SplashActivity
import com.dravovia.app.core.di.components.CoreComponentApi
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.settings.presentation.model.EnvironmentViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Joins a test to the app as a user's device would: the backend stand-in is selected as the app's
 * environment through the app's own switch, and activities start from the intents the app sends.
 */
object TestApp {
    val app: MainApplication get() = ApplicationProvider.getApplicationContext()
    val core: CoreComponentApi get() = MainApplication.getCoreComponentInjector(app)

    /** Starts the backend stand-in on a free loopback port and restarts the app against it. */
    fun startBackend(backend: FakeBackend = FakeBackend()): FakeBackend {
        val url = backend.start()
        core.environmentUseCase.changeEnvironment(EnvironmentViewModel("Local", url, "Authorization", true))
            .subscribeOn(core.reactiveTransformer.ioScheduler)
            .subscribe()
        waitUntil { shadowOf(app).nextStartedActivity != null }
        return backend
    }

    /** Runs the splash (with [intent], as the launcher or a share would send it) and the main screen it hands over to. */
    fun launchMain(intent: Intent = Intent(app, SplashActivity::class.java)): MainActivity {
        // A user's taps put a device in touch mode; Robolectric starts out of it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        var next: Intent? = null
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** The activity the app started last, built and resumed as the host would. */
    fun <T : android.app.Activity> startedActivity(type: Class<T>): T {
        var next: Intent? = null
        waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
        check(next!!.component?.className == type.name) { "started ${next!!.component}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }
}

/** Lets the main looper and the app's background work run until [condition] holds. */
fun waitUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in ${timeoutMillis}ms" }
        Thread.sleep(10)
    }
}
