/*
 * Robolectric tests of account deletion and logout from the profile screen, run against a
 * FakeBackend. setUp starts the backend, adds and logs in a user, opens MainActivity on its
 * settings tab, waits for the user's name and taps the account row. Each test then gets the
 * started ProfileActivity from TestApp and confirms its dialogs through tapInDialog. In the
 * deletion test, each finishing activity's result is passed to the activity below it by hand with
 * Robolectric's receiveResult.
 */
package com.dravovia.app.user

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.view.View
import android.widget.TextView
import com.dravovia.app.R
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.common.presentation.view.activity.MainActivity
import com.dravovia.app.settings.presentation.view.fragment.SettingsScreenTestTags
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import com.dravovia.app.user.presentation.AccountSettingsActivity
import com.dravovia.app.user.presentation.ProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ProfileTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: FakeBackend
    private lateinit var main: MainActivity

    @Before fun setUp() {
        backend = TestApp.startBackend()
        backend.addUser("ann@example.com", "secret1", "Ann")
        // blockingAwait lets the login finish before MainActivity launches, so the settings screen
        // starts with Ann signed in.
        TestApp.core.dravoviaLoginUseCase.loginWithEmail("ann@example.com", "secret1").blockingAwait()
        main = TestApp.launchMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_item_settings
        // Waits until the name given to addUser is shown, so the tap below lands on the signed-in
        // account row.
        waitUntil { compose.onAllNodesWithText("Ann").fetchSemanticsNodes().isNotEmpty() }
        // useUnmergedTree lets the tag be found on the title node itself, even if Compose merges
        // that node into a clickable parent.
        compose.onNodeWithTag(SettingsScreenTestTags.accountRowTitleTextTag, useUnmergedTree = true).performClick()
    }

    @After fun tearDown() = backend.stop()

    private fun tapInDialog(text: String) {
        // Requiring a dialog ancestor keeps the match off the screen's own button with the same
        // text; otherwise onNode would find two nodes and fail.
        val button = hasText(text) and hasClickAction() and hasAnyAncestor(isDialog())
        waitUntil { compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(button).performClick()
    }

    /**
     * Collects the text of every TextView under view, depth first, so the test can find messages
     * drawn by Android views, which Compose finders do not see.
     */
    private fun texts(view: View): List<CharSequence> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text)

    @Test
    fun deletingTheAccountLogsOutAndSettingsShowsTheSuccess() {
        val profile = TestApp.startedActivity(ProfileActivity::class.java)
        compose.onNodeWithText("Account settings").performScrollTo().performClick()
        val accountSettings = TestApp.startedActivity(AccountSettingsActivity::class.java)
        compose.onNodeWithText("Delete account").performClick()
        tapInDialog("Delete account")
        waitUntil { accountSettings.isFinishing }
        assertTrue("DeleteAccount" in backend.operations)
        assertNull(TestApp.core.sessionUseCase.getUserIfLoggedIn())

        // The deleted state reaches main only through results. AccountSettings' result goes to
        // ProfileActivity, which then finishes, and its result goes to main, which is expected to
        // show the message.
        val fromSettings = shadowOf(accountSettings)
        shadowOf(profile).receiveResult(accountSettings.intent, fromSettings.resultCode, fromSettings.resultIntent)
        waitUntil { profile.isFinishing }
        val fromProfile = shadowOf(profile)
        shadowOf(main).receiveResult(profile.intent, fromProfile.resultCode, fromProfile.resultIntent)
        waitUntil { "Your account has been deleted." in texts(main.window.decorView) }
    }

    @Test
    fun logoutAfterConfirmationEndsTheSession() {
        val profile = TestApp.startedActivity(ProfileActivity::class.java)
        compose.onNodeWithText("Log out").performClick()
        tapInDialog("Log out")
        waitUntil { profile.isFinishing }
        assertNull(TestApp.core.sessionUseCase.getUserIfLoggedIn())
        // No result is passed to main here, so the wait ends as soon as any Compose content shows
        // Log in.
        waitUntil { compose.onAllNodesWithText("Log in").fetchSemanticsNodes().isNotEmpty() }
    }
}
