package com.dravovia.app.core

import com.dravovia.app.core.utils.HLog
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.net.UnknownHostException

@RunWith(AppTestRunner::class)
class TrackingTest {
    /** The non-fatal events Crashlytics has persisted for upload. */
    private fun crashEvents(): List<String> = File(TestApp.app.filesDir, ".crashlytics.v3").walkTopDown()
        .filter { it.isFile && it.name.startsWith("event") }.map { it.readText() }.toList()

    /**
     * Robolectric keeps library statics between tests of one JVM, so FirebaseApp (and the Crashlytics
     * it holds) would still belong to an earlier test's application: start it afresh as a new process would.
     */
    @Before fun setUp() {
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(TestApp.app)
    }

    @Test
    fun `HLog errors reach Crashlytics with their breadcrumbs, network failures are not recorded`() {
        HLog.e("Search", "search request failed")
        HLog.logException(UnknownHostException("offline"))
        HLog.logException(IllegalStateException("broken list"), "while loading favourites")

        waitUntil { crashEvents().isNotEmpty() }
        val event = crashEvents().single()
        assertTrue(event, "broken list" in event && "offline" !in event)
        assertTrue(event, "search request failed" in event && "while loading favourites" in event)
    }
}
