/*
 * Checks that a plain launchMain call ends in the main activity with a FeaturedFragment under the
 * tag "FEATURED", and with the fake backend's campaign text on screen.
 */
package com.dravovia.app.common

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.featured.presentation.view.FeaturedFragment
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MainScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: FakeBackend

    @Before fun setUp() { backend = TestApp.startBackend() }
    @After fun tearDown() = backend.stop()

    @Test
    fun splashHandsOverToMainWithFeaturedShown() {
        val main = TestApp.launchMain()
        assertTrue(main.supportFragmentManager.findFragmentByTag("FEATURED") is FeaturedFragment)
        // Waits for any node that contains the campaign name as a case-insensitive substring, so
        // the exact header wording is not part of the check.
        waitUntil { compose.onAllNodesWithText("Prime Day", substring = true, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
