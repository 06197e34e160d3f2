/*
 * Tests the Compose settings tab. Rows are reached by scrolling the list and tapping their text,
 * and most choices are then made in AlertDialog lists. Results are checked through the settings,
 * environment and session use cases, through text on other tabs, and through the activities the
 * app starts, which TestApp.startedActivity builds and resumes.
 */
package com.dravovia.app.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.support.v7.widget.RecyclerView
import com.dravovia.app.R
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.presentation.view.activity.MainActivity
import com.dravovia.app.common.presentation.view.activity.SplashActivity
import com.dravovia.app.common.presentation.view.activity.WebViewActivity
import com.dravovia.app.login.presentation.view.DravoviaLoginActivity
import com.dravovia.app.settings.domain.model.Currency
import com.dravovia.app.settings.domain.usecase.Environment
import com.dravovia.app.settings.presentation.view.activity.LegalTermsActivity
import com.dravovia.app.settings.presentation.view.fragment.SettingsScreenTestTags
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import com.dravovia.app.user.presentation.ProfileActivity
import com.dravovia.app.user.presentation.ProfileScreenTestTags
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class SettingsScreenTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: FakeBackend

    @Before fun setUp() { backend = TestApp.startBackend() }
    @After fun tearDown() = backend.stop()

    /**
     * Setting the selected item switches tabs as a tap on the bottom bar would.
     */
    private fun MainActivity.showTab(id: Int) { findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id }

    private fun openSettings(): MainActivity = TestApp.launchMain().apply { showTab(R.id.menu_item_settings) }

    /**
     * Matches the whole text unless substring is true.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        waitUntil { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Scrolls the settings list to the row [row] and taps it. */
    private fun tapRow(row: String) {
        // The scrollable list is found through "Choose currency", a row known to be in it, or the
        // target row, so it matches even while the target row is scrolled out of view.
        val list = hasScrollToNodeAction() and hasAnyDescendant(hasText("Choose currency") or hasText(row))
        waitUntil { compose.onAllNodes(list).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(list).performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
    }

    /** Taps the settings row [row] and, in the dialog it opens, the item [item]. */
    private fun choose(row: String, item: String): AlertDialog {
        tapRow(row)
        // The dialog is read only after it is showing, so getLatestDialog returns the one this tap
        // opened.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Picks the first adapter item whose toString equals item; first throws if no item
        // matches.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        // Builds the row view from the adapter and passes index as both position and id, so the
        // dialog's item click listener runs as it would for a tap.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        return dialog
    }

    private fun logIn() {
        backend.addUser("ann@example.com", "secret1", "Ann")
        // blockingAwait makes the login complete before the test continues.
        TestApp.core.dravoviaLoginUseCase.loginWithEmail("ann@example.com", "secret1").blockingAwait()
    }

    @Test
    fun choicesInTheDialogsPersistAndPricesFollowTheCurrency() {
        val main = openSettings()
        choose("Choose search language", "Swedish")
        choose("Choose currency", "£ (GBP)")
        // Only the price-country dialog is confirmed with its positive button; the language and
        // currency choices are expected to apply on the item tap alone.
        choose("Show prices from", "France").getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Settings are read only after the last dialog has closed.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        val settings = TestApp.core.settingsUseCase
        assertEquals(SearchCountryCode.SE, settings.searchCountryCode)
        assertEquals(Currency.GBP, settings.selectedCurrency)
        // The test expects France to be missing from the price countries after tapping it in that
        // dialog.
        assertFalse(PriceCountryCode.FR in settings.selectedCountryPrices)
        main.showTab(R.id.menu_item_featured)
        // After the currency change, the featured tab must show some text containing £.
        waitForText("£", substring = true)
    }

    @Test
    fun choosingAnEnvironmentSavesItClearsTheUserAndRestartsAtTheSplash() {
        logIn()
        openSettings()
        // Earlier recorded starts are dropped, so the wait below can only match a start caused by
        // choosing the environment.
        shadowOf(TestApp.app).clearNextStartedActivities()
        choose("Choose environment", "Staging")
        waitUntil { shadowOf(TestApp.app).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
        assertEquals(Environment.STAGING, TestApp.core.environmentUseCase.getSelectedEnvironment())
        // Choosing an environment must also leave no logged-in user.
        assertNull(TestApp.core.sessionUseCase.getUserIfLoggedIn())
    }

    @Test
    fun legalTermsOpenThePrivacyPolicyPage() {
        openSettings()
        tapRow("Legal terms")
        // Fails unless the last activity the app started is LegalTermsActivity.
        val legal = TestApp.startedActivity(LegalTermsActivity::class.java)
        val list = legal.findViewById<RecyclerView>(R.id.recyclerView_legalTermsActivity)
        // Both rows must be laid out before one is picked by its title text.
        waitUntil { list.childCount == 2 }
        (0 until 2).map { list.getChildAt(it) }.first { row ->
            row.findViewById<android.widget.TextView>(R.id.textView_settingRow_title).text == "Privacy policy"
        }.performClick()
        val web = shadowOf(legal).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        // The web view must be started with the privacy_policy_url string in EXTRA_URL.
        assertEquals(legal.getString(R.string.privacy_policy_url), web.getStringExtra("EXTRA_URL"))
    }

    @Test
    fun accountRowOpensLoginWhenAnonymousAndTheProfileWhenLoggedIn() {
        openSettings()
        tapRow("Log in")
        // Anonymous, the account row must start the login screen.
        TestApp.startedActivity(DravoviaLoginActivity::class.java)

        // Logging in while settings is showing must update the account row to show the email.
        logIn()
        waitUntil { compose.onAllNodesWithText("ann@example.com").fetchSemanticsNodes().isNotEmpty() }
        // The title tag sits inside a merged row, so it is found only in the unmerged tree.
        compose.onNodeWithTag(SettingsScreenTestTags.accountRowTitleTextTag, useUnmergedTree = true).performClick()
        TestApp.startedActivity(ProfileActivity::class.java)
        // The profile screen is expected to show "Ann" at least twice before its email is checked.
        waitUntil { compose.onAllNodesWithText("Ann").fetchSemanticsNodes().size >= 2 }
        compose.onNodeWithTag(ProfileScreenTestTags.profileEmailTag).assertTextEquals("ann@example.com")
    }
}
