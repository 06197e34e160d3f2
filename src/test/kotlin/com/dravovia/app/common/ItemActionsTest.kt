/*
 * Drives the main screen end to end under the app's Robolectric runner, against a fake backend
 * that each test starts before it runs and stops after. Tests launch the app through its splash
 * intents and wait for search results by polling the Compose semantics tree. They then assert on
 * visible fragments, presenter events, or the intents the app starts. Started activities are read
 * from Robolectric's shadow application, which hands each started intent out once, so a wait that
 * finds an intent also consumes it. The compose rule is empty because the test helpers launch the
 * activities, not the rule.
 */
package com.dravovia.app.common

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.click
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.ViewModelProvider
import com.dravovia.app.R
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.common.domain.model.PriceCountryCode
import com.dravovia.app.common.domain.usecase.Section
import com.dravovia.app.common.presentation.compose.DravoviaItemRowTestTags
import com.dravovia.app.common.presentation.compose.PriceRowTestTags
import com.dravovia.app.common.presentation.presenter.GlobalEvent
import com.dravovia.app.common.presentation.presenter.GlobalPresenter
import com.dravovia.app.common.presentation.view.activity.FullScreenImageActivity
import com.dravovia.app.common.presentation.view.activity.SplashActivity
import com.dravovia.app.common.presentation.view.activity.WebViewActivity
import com.dravovia.app.common.presentation.view.helper.ShareBroadcastReceiver
import com.dravovia.app.search.presentation.view.SearchFragment
import com.dravovia.app.search.presentation.view.SearchScreenTestTags
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ItemActionsTest {
    /**
     * An empty compose rule attaches to whatever Compose content the launched activities set,
     * without starting an activity itself.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: FakeBackend

    @Before fun setUp() { backend = TestApp.startBackend() }
    @After fun tearDown() = backend.stop()

    /**
     * A node matches only when it has the text and sits inside the search list, so the same text
     * elsewhere on screen does not end a wait.
     */
    private fun inResults(text: String) = hasText(text) and hasAnyAncestor(hasTestTag(SearchScreenTestTags.listTag))
    /**
     * Polls until at least one matching result node exists; fetchSemanticsNodes returns an empty
     * list rather than failing, which makes it usable as a repeated condition.
     */
    private fun waitForResult(text: String) = waitUntil { compose.onAllNodes(inResults(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun switchingTabsShowsTheSectionAndReselectingScrollsItToTop() {
        val main = TestApp.launchMain()
        // Resolves the presenter with the activity as ViewModel owner and through its factory, so
        // the recorded events are those of the instance scoped to this activity, from subscription
        // on.
        val events = ViewModelProvider(main, main.globalPresenterFactory)[GlobalPresenter::class.java].events().test()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The first selection switches tabs: the search fragment must become visible, the featured
        // one hidden, and no event may be emitted.
        navigation.selectedItemId = R.id.menu_item_search
        val fragments = main.supportFragmentManager
        assertTrue(fragments.findFragmentByTag(Section.SEARCH.name)!!.isVisible)
        assertTrue(fragments.findFragmentByTag(Section.FEATURED.name)!!.isHidden)
        events.assertNoValues()
        // Selecting the already selected item is a reselection, which must emit exactly one
        // ScrollToTop for the search section.
        navigation.selectedItemId = R.id.menu_item_search
        events.assertValue(GlobalEvent.ScrollToTop(Section.SEARCH))
    }

    @Test
    fun deeplinkAndSharedTextOpenTheSearchTabWithResults() {
        // Launches with a search term and a language; the tab and result checks below show the
        // term reached the search screen.
        val main = TestApp.launchMain(SplashActivity.newIntent(TestApp.app, "headphones", "es"))
        assertEquals(R.id.menu_item_search, main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentByTag(Section.SEARCH.name) is SearchFragment)
        waitForResult("Wireless Noise Cancelling Headphones")

        // A second launch, through a plain-text share intent aimed at the splash activity, must
        // also end in search results, here for the shared text.
        TestApp.launchMain(
            Intent(Intent.ACTION_SEND).setClass(TestApp.app, SplashActivity::class.java).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Coffee")
        )
        waitForResult("Coffee Grinder Burr")
    }

    @Test
    fun tappingAnImageOpensItFullScreenWithTheTitle() {
        TestApp.launchMain(SplashActivity.newIntent(TestApp.app, "Kestrel"))
        waitForResult("Wireless Noise Cancelling Headphones")
        // The image slider hides its pages from semantics; it is tapped where it is drawn.
        val slider = SemanticsMatcher("image slider") { it.config.isClearingSemantics }
        // Only a slider inside an item row counts; after scrolling it into view, the tap at half
        // width and 30% height lands inside its drawn area.
        compose.onAllNodes(slider and hasAnyAncestor(hasTestTag(DravoviaItemRowTestTags.container))).onFirst()
            .performScrollTo().performTouchInput { click(percentOffset(0.5f, 0.3f)) }
        // The full-screen activity's title view must show the tapped row's product title.
        val fullScreen = TestApp.startedActivity(FullScreenImageActivity::class.java)
        assertEquals("Wireless Noise Cancelling Headphones",
            fullScreen.findViewById<TextView>(R.id.textView_fullScreenImage_title).text.toString())
    }

    @Test
    fun tappingAPriceOfTheOnlyShownCountryOpensItsPageAndTheTabUrlCanBeShared() {
        // Limits the shown price countries to one before launch, so the first price row belongs to
        // that single country.
        TestApp.core.settingsUseCase.saveNewCountryPrices(listOf(PriceCountryCode.IT))
        TestApp.launchMain(SplashActivity.newIntent(TestApp.app, "Coffee"))
        waitForResult("Coffee Grinder Burr")
        compose.onAllNodes(hasTestTag(PriceRowTestTags.container) and hasAnyAncestor(hasTestTag(SearchScreenTestTags.listTag)))
            .onFirst().performClick()
        var opened: Intent? = null
        // Polls the queue of started activities until the view intent appears; the assignment
        // inside the lambda keeps the intent for the asserts.
        waitUntil { opened = shadowOf(TestApp.app).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://shop.example/it/p/1006", opened!!.dataString)

        // Delivers the same page address to the share receiver by an explicit broadcast; the
        // receiver must then start a chooser whose wrapped intent sends the address as text.
        TestApp.app.sendBroadcast(Intent(TestApp.app, ShareBroadcastReceiver::class.java).setData(Uri.parse("https://shop.example/it/p/1006")))
        var chooser: Intent? = null
        waitUntil { chooser = shadowOf(TestApp.app).nextStartedActivity; chooser != null }
        @Suppress("DEPRECATION")
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("https://shop.example/it/p/1006", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun webViewActivityShowsTheUrlWithTheTitle() {
        val url = "https://legal.example/privacy"
        // Builds the activity directly through Robolectric's full lifecycle setup, without the
        // splash flow; the title passed here is what the first assertion reads back.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.newIntent(TestApp.app, url, "Privacy policy", "privacy_policy_page")).setup().get()
        assertEquals("Privacy policy", activity.title.toString())
        // The shadow WebView records the last URL passed to loadUrl, which must be the one from
        // the intent.
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.webView_webViewActivity)).lastLoadedUrl)
    }
}
