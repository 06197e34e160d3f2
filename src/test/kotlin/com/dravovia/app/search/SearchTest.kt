/*
 * Tests the Compose search tab of MainActivity against a FakeBackend serving two results per page.
 * The empty compose rule attaches to whatever activity TestApp.launchMain starts, and openSearch
 * can first set Remote Config switches. Results are found by text inside the list's test tag, and
 * backend.operations shows which server calls were made, such as how many searches ran.
 */
package com.dravovia.app.search

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.dravovia.app.R
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.common.presentation.view.activity.MainActivity
import com.dravovia.app.search.presentation.view.SearchBarTestTags
import com.dravovia.app.search.presentation.view.SearchScreenTestTags
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SearchTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: FakeBackend

    @Before fun setUp() {
        // With two results per page, the three matches for "inch" need a second page.
        backend = TestApp.startBackend(FakeBackend(pageSize = 2))
    }
    @After fun tearDown() = backend.stop()

    /** Opens the Search tab; [switches] stand for the Remote Config values the server would send. */
    private fun openSearch(vararg switches: Pair<String, Any>): MainActivity {
        // Runs the splash and then the main screen, as a launch would.
        val main = TestApp.launchMain()
        if (switches.isNotEmpty()) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Switches are added after the defaults, so they override matching keys. The wait
            // compares string forms, so true must read back as "true".
            remoteConfig.setDefaultsAsync(FeatureSwitchUseCase.DEFAULT_VALUES + switches)
            waitUntil { switches.all { (key, value) -> remoteConfig.getValue(key).asString() == value.toString() } }
        }
        // Changing the selected item switches tabs as a tap on the bottom bar would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_item_search
        return main
    }

    /**
     * Limits matches to descendants of the results list, so the same text in suggestions or the
     * search bar does not count.
     */
    private fun inResults(text: String) = hasText(text, substring = true) and hasAnyAncestor(hasTestTag(SearchScreenTestTags.listTag))
    private fun shown(text: String) = compose.onAllNodes(inResults(text)).fetchSemanticsNodes().isNotEmpty()
    private fun searchCount() = backend.operations.count { it == "SearchByTerm" }

    /**
     * Clearing first makes each term replace the last; the IME action is what submits.
     */
    private fun submit(term: String) = compose.onNodeWithTag(SearchBarTestTags.textField).run {
        performTextClearance()
        performTextInput(term)
        performImeAction()
    }

    @Test
    fun searchByTermPagesResultsShowsNoResultsAndRetriesAfterAnError() {
        openSearch()
        submit("inch")
        waitUntil { shown("E-Reader 6 inch") }
        // The third match is on page 2, loaded when the end of the list is reached.
        waitUntil { runCatching { compose.onNodeWithTag(SearchScreenTestTags.listTag).performScrollToNode(hasText("Monitor 27 inch")) }.isSuccess }
        // At least two SearchByTerm calls are expected: the first page and the page loaded on
        // scrolling.
        assertTrue(searchCount() >= 2)
        assertFalse("top search terms are off by default", "TopSearchTerms" in backend.operations)

        submit("zzz")
        // A term with no matches must show the empty-result text.
        waitUntil { compose.onAllNodes(hasText("No products found")).fetchSemanticsNodes().isNotEmpty() }

        backend.pageSize = -1 // the server now fails every search
        submit("vacuum")
        waitUntil { compose.onAllNodes(hasText("Connection error")).fetchSemanticsNodes().isNotEmpty() }
        // The page size is restored before Retry, so the retried search succeeds and the error
        // text must be gone.
        backend.pageSize = 2
        compose.onNodeWithText("Retry").performClick()
        waitUntil { shown("Robot Vacuum Cleaner") }
        assertTrue(compose.onAllNodes(hasText("Connection error")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun typingThreeLettersSuggestsTermsAndTappingOneSearchesIt() {
        openSearch()
        // Three typed letters are expected to bring up suggestion rows; tapping "Kestrel" must run
        // a search whose results include the headphones.
        compose.onNodeWithTag(SearchBarTestTags.textField).performTextInput("kes")
        waitUntil { compose.onAllNodesWithTag(SearchScreenTestTags.suggestion).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTestTag(SearchScreenTestTags.suggestion) and hasText("Kestrel")).performClick()
        waitUntil { shown("Wireless Noise Cancelling Headphones") }
    }

    @Test
    fun topSearchTermsShownWhenSwitchedOnAndTappingOneSearchesIt() {
        openSearch(FeatureSwitchUseCase.TOP_SEARCH_TERMS_ENABLED to true)
        waitUntil { shown("Popular searches") }
        // Limited to the node under a searchTerm tag, since "Kestrel" may appear elsewhere on
        // screen.
        compose.onNode(hasText("Kestrel") and hasAnyAncestor(hasTestTag(SearchScreenTestTags.searchTerm))).performClick()
        waitUntil { shown("Wireless Noise Cancelling Headphones") }
    }

    @Test
    fun scannedBarcodeIsSearchedAndCancelSearchesNothing() {
        val main = openSearch()
        compose.onNodeWithTag(SearchBarTestTags.barcodeScannerButton).performClick()
        var scan: Intent? = null
        // The assignment in the lambda captures the scanner's for-result intent once the tap
        // starts it.
        waitUntil { scan = shadowOf(main).nextStartedActivityForResult?.intent; scan != null }
        shadowOf(main).receiveResult(scan, Activity.RESULT_CANCELED, null)
        // Idles the main looper once and returns at once, letting work queued by the cancel run
        // before the searches are counted.
        waitUntil { true }
        // A cancelled scan must not search.
        assertEquals(0, searchCount())

        compose.onNodeWithTag(SearchBarTestTags.barcodeScannerButton).performClick()
        waitUntil { scan = shadowOf(main).nextStartedActivityForResult?.intent; scan != null }
        // The scanned code arrives in the SCAN_RESULT extra and must be searched as a term.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "1019"))
        waitUntil { shown("Smartphone 128 GB") }
    }

    @Test
    fun communicationMessageReplacesTheStartScreenAndHidesSwitchedOffSearch() {
        // The message is JSON keyed by language, and the test expects the "en" text; with search
        // switched off the search bar's text field must be absent.
        openSearch(
            FeatureSwitchUseCase.COMMUNICATION_MESSAGE_ENABLED to true,
            FeatureSwitchUseCase.COMMUNICATION_MESSAGE to """{"en":"Summer sale soon","es":"Rebajas pronto"}""",
            FeatureSwitchUseCase.SEARCH_ENABLED to false,
        )
        waitUntil { compose.onAllNodes(hasTestTag(SearchScreenTestTags.communicationMessageText) and hasText("Summer sale soon")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithTag(SearchBarTestTags.textField).fetchSemanticsNodes().isEmpty())
    }
}
