/*
 * Checks the featured tab against a fake backend that returns three products per page. With a
 * campaign, the campaign's products are paged under its header; without one, the top sold products
 * are shown and a pull reloads them. Progress is read from the backend's operation log, counted by
 * name, and from text nodes inside the featured list.
 */
package com.dravovia.app.featured

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.featured.presentation.view.FeaturedScreenTestTags
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FeaturedTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: FakeBackend

    @Before fun setUp() {
        // With three products per page, the later campaign products appear only after further
        // pages load.
        backend = TestApp.startBackend(FakeBackend(pageSize = 3))
    }
    @After fun tearDown() = backend.stop()

    private fun shown(text: String) =
        compose.onAllNodes(hasText(text) and hasAnyAncestor(hasTestTag(FeaturedScreenTestTags.listTag))).fetchSemanticsNodes().isNotEmpty()
    private fun count(operation: String) = backend.operations.count { it == operation }

    @Test
    fun currentCampaignProductsArePagedUnderTheCampaignHeader() {
        TestApp.launchMain()
        // Exactly one campaign request is expected before the list is checked.
        waitUntil { count("CurrentCampaignProducts") == 1 }
        waitUntil { shown("Prime Day offers") && shown("Wireless Noise Cancelling Headphones") }
        // Campaign products 7 (Electric Toothbrush) is on page 3 of 3.
        waitUntil { runCatching { compose.onNodeWithTag(FeaturedScreenTestTags.listTag).performScrollToNode(hasText("Electric Toothbrush")) }.isSuccess }
        // While a campaign exists, the top sold request must never be made.
        assertFalse("TopSoldProducts" in backend.operations)
    }

    @Test
    fun withoutCampaignTopSoldProductsAreShownAndPullToRefreshReloadsThem() {
        // Set before launch so that the first load already finds no campaign and falls back to top
        // sold products.
        backend.campaign = null
        TestApp.launchMain()
        waitUntil { count("TopSoldProducts") == 1 }
        waitUntil { shown("Best sellers") && shown("USB-C Charger 65W") }
        compose.onNodeWithTag(FeaturedScreenTestTags.screenContentContainer).performTouchInput { swipeDown() }
        // The count reaching two shows that the pull sent a second request rather than redrawing
        // the earlier result.
        waitUntil { count("TopSoldProducts") == 2 }
        waitUntil { shown("USB-C Charger 65W") }
    }
}
