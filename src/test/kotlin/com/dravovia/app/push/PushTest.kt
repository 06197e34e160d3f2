/*
 * Tests the Firebase messaging service. A service is created directly with Robolectric for each
 * test and fed RemoteMessages built from data pairs. Posted notifications are read back from the
 * shadow NotificationManager, including their content PendingIntents. Token tests follow a token
 * from onNewToken, through an email login and a token change, to logout, checking the backend's
 * per-user token set at each step.
 */
package com.dravovia.app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.dravovia.app.R
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.common.presentation.view.activity.SplashActivity
import com.dravovia.app.core.main.service.DravoviaMessagingService
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.rxjava3.core.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushTest {
    private lateinit var backend: FakeBackend
    private lateinit var service: DravoviaMessagingService

    @Before fun setUp() {
        backend = TestApp.startBackend()
        // create() runs only onCreate, which is enough for onMessageReceived and onNewToken to be
        // called directly.
        service = Robolectric.buildService(DravoviaMessagingService::class.java).create().get()
    }
    @After fun tearDown() = backend.stop()

    /**
     * Only the data map matters to these tests; each pair becomes one data entry.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("x").apply { data.forEach { (k, v) -> addData(k, v) } }.build()

    private fun await(completable: Completable) {
        var done = false
        // The completable runs on the app's io scheduler while waitUntil keeps idling the main
        // looper and polling for completion.
        completable.subscribeOn(TestApp.core.reactiveTransformer.ioScheduler).subscribe({ done = true }, { throw it })
        waitUntil { done }
    }

    @Test
    fun `messages post notifications on an existing channel and a search one opens splash with its term`() {
        val type = "dravovia_notification_type"
        // A SHOW_NOTIFICATION message is expected to post a plain notification titled with the app
        // name.
        service.onMessageReceived(message(type to "SHOW_NOTIFICATION"))
        service.onMessageReceived(message(type to "SEARCH_NOTIFICATION", "search_term" to "headphones", "country" to "es"))
        // Not shown: no country, an unknown type, no type.
        service.onMessageReceived(message(type to "SEARCH_NOTIFICATION", "search_term" to "headphones"))
        service.onMessageReceived(message(type to "OTHER"))
        service.onMessageReceived(message("search_term" to "headphones"))

        val manager = TestApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly two of the five messages may post, destructured in posting order, so plain comes
        // from SHOW and search from the first SEARCH message.
        val (plain, search) = shadowOf(manager).allNotifications.also { assertEquals(2, it.size) }
        assertEquals(TestApp.app.getString(R.string.app_name), plain.extras.getString(Notification.EXTRA_TITLE))
        // The search notification's channel must already be registered with the manager.
        assertNotNull(manager.getNotificationChannel(search.channelId))
        val tap = shadowOf(search.contentIntent)
        // Tapping must start an activity through an immutable PendingIntent.
        assertTrue(tap.isActivity && tap.isImmutable)
        assertEquals(SplashActivity::class.java.name, tap.savedIntent.component?.className)
        assertEquals("headphones", tap.savedIntent.getStringExtra("search_term"))
        assertEquals("es", tap.savedIntent.getStringExtra("country"))
    }

    @Test
    fun `two search notifications each open their own search`() {
        val type = "dravovia_notification_type" to "SEARCH_NOTIFICATION"
        service.onMessageReceived(message(type, "search_term" to "trail", "country" to "fr"))
        service.onMessageReceived(message(type, "search_term" to "espresso", "country" to "it"))

        val manager = TestApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each notification must keep its own term; if the second post replaced the first intent's
        // extras, this list would read espresso twice.
        val terms = shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("search_term") }
        assertEquals(listOf("trail", "espresso"), terms)
    }

    @Test
    fun `a new token is sent with the login, updated while logged in and unregistered at logout`() {
        val email = "ana@example.com"
        backend.addUser(email, "secret123", "Ana")
        service.onNewToken("fcm-1")
        // Before any login the token is only held locally, and the first value of the token stream
        // must be it.
        waitUntil { TestApp.core.pushTokenProvider.pushTokenStream().blockingFirst() == "fcm-1" }

        await(TestApp.core.dravoviaLoginUseCase.loginWithEmail(email, "secret123"))
        // Logging in with email must register the held token for this user on the backend.
        assertEquals(setOf("fcm-1"), backend.pushTokens(email))

        service.onNewToken("fcm-2")
        // The new token is stored under FCM_TOKEN_KEY, and for a logged-in user it must replace
        // fcm-1 on the backend rather than be added beside it.
        waitUntil { TestApp.core.sharedPreferencesDataSource.getStringOrNull("FCM_TOKEN_KEY") == "fcm-2" }
        assertEquals(setOf("fcm-2"), backend.pushTokens(email))
        assertTrue("UpdatePushToken" in backend.operations)

        await(TestApp.core.dravoviaLoginUseCase.logout())
        // Logout must leave the user with no registered push tokens.
        assertEquals(emptySet<String>(), backend.pushTokens(email))
    }
}
