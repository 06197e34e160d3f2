/*
 * Exercises login, logout and token refresh through the app's own use cases, against a fake
 * backend that starts with one registered user. Rx completables run on the app's io scheduler and
 * are awaited by polling, so each call's effect on the backend can be asserted right after it. The
 * backend's operation log and push token store show which requests were sent and what state they
 * left on the server.
 */
package com.dravovia.app.core

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.dravovia.app.R
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.core.exceptions.ForcedLogoutException
import com.dravovia.app.core.utils.ErrorHelper
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import io.reactivex.rxjava3.core.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.net.ConnectException

@RunWith(AppTestRunner::class)
class SessionTest {
    private lateinit var backend: FakeBackend
    /**
     * A getter, so each access reads the TestApp core current at that moment.
     */
    private val core get() = TestApp.core

    @Before fun setUp() {
        backend = TestApp.startBackend()
        backend.addUser("ann@example.com", "secret1", "Ann")
    }
    @After fun tearDown() = backend.stop()

    /** Runs [this] on the app's io scheduler and returns its error, null when it completed. */
    private fun Completable.await(): Throwable? {
        // Stays null until either callback runs, which is what the wait below polls for; a failure
        // is kept as the error to return.
        var result: Result<Unit>? = null
        subscribeOn(core.reactiveTransformer.ioScheduler)
            .subscribe({ result = Result.success(Unit) }, { result = Result.failure(it) })
        waitUntil { result != null }
        return result!!.exceptionOrNull()
    }

    private fun logIn() = assertNull(core.dravoviaLoginUseCase.loginWithEmail("ann@example.com", "secret1").await())

    @Test
    fun logoutClearsTheSessionAndUnregistersThePushToken() {
        // The push token is known before login, so logging in is expected to register it for the
        // user on the backend.
        core.pushTokenProvider.onNewToken("push-1")
        logIn()
        assertEquals(setOf("push-1"), backend.pushTokens("ann@example.com"))

        assertNull(core.dravoviaLoginUseCase.logout().await())
        assertFalse(core.sessionUseCase.isLoggedIn())
        assertNull(core.sessionUseCase.getUserIfLoggedIn())
        assertTrue(backend.pushTokens("ann@example.com").isEmpty())
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRetriedAFailedRefreshLogsOut() {
        logIn()
        // Clears the log so the next request's exact call sequence can be compared.
        backend.operations.clear()
        backend.expireTokens()
        assertNull(core.favoritesUseCase.loadMoreFavorites(1).await())
        // One expired-token failure leads to a single refresh and one retry of the same query,
        // giving three operations in this order.
        assertEquals(listOf("GetFavorites", "RefreshToken", "GetFavorites"), backend.operations.toList())

        // With refresh tokens expired as well, the refresh fails; the call must then surface
        // ForcedLogoutException and leave the user logged out.
        backend.expireTokens(refreshTokensToo = true)
        val error = core.favoritesUseCase.loadMoreFavorites(1).await()
        assertTrue("$error", error is ForcedLogoutException)
        assertFalse(core.sessionUseCase.isLoggedIn())
    }

    @Test
    fun errorHelperMapsForcedLogoutNoInternetAndOtherErrors() {
        val errorHelper = ErrorHelper(TestApp.app)
        assertEquals(R.string.message_error_forced_logout, errorHelper.getErrorMessage(ForcedLogoutException("out")))
        // A network exception caused by a refused connection maps to the no-internet message.
        assertEquals(R.string.message_error_no_internet, errorHelper.getErrorMessage(ApolloNetworkException("down", ConnectException())))
        assertEquals(R.string.message_error_generic, errorHelper.getErrorMessage(IllegalStateException()))
        // The optional second argument replaces only the generic fallback message.
        assertEquals(R.string.message_login_error, errorHelper.getErrorMessage(IllegalStateException(), R.string.message_login_error))
    }
}
