/*
 * Tests favourites end to end: starring items on the featured tab, the favourites list, pull to
 * refresh, the login banner, moving local favourites to the server on login, and when an in-app
 * review is offered. Each test starts a fake backend and the main activity. Helpers search the
 * unmerged semantics tree and tell favourites rows from featured rows by whether they sit under
 * the favourites list. Snackbars are confirmed by walking the classic view hierarchy for a
 * TextView with the exact text. List states are observed straight from the favourites fragment's
 * presenter.
 */
package com.dravovia.app.favorites

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.dravovia.app.R
import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.common.presentation.compose.DravoviaItemRowTestTags
import com.dravovia.app.common.presentation.compose.EmptyScreenTestTags
import com.dravovia.app.common.presentation.compose.LoginBannerTestTags
import com.dravovia.app.common.presentation.view.activity.MainActivity
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import com.dravovia.app.common.domain.usecase.UserActivityUseCase
import com.dravovia.app.favorites.domain.usecase.InAppReviewDialogUseCase
import com.dravovia.app.favorites.presentation.presenter.FavoritesListState
import com.dravovia.app.favorites.presentation.view.FavoritesFragment
import com.dravovia.app.favorites.presentation.view.FavoritesScreenTestTags
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.rxjava3.observers.TestObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(AppTestRunner::class)
class FavoritesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var backend: FakeBackend
    private lateinit var main: MainActivity

    @Before fun setUp() {
        backend = TestApp.startBackend()
        main = TestApp.launchMain()
    }
    @After fun tearDown() = backend.stop()

    /**
     * The literal tag must match the one the favourites list sets; rows not under it belong to
     * other tabs.
     */
    private val inFavorites = hasAnyAncestor(hasTestTag("FavoritesScreenList"))
    /**
     * The negation of the matcher above, so it covers rows on the featured tab and any other view
     * that is not the favourites list.
     */
    private val outsideFavorites = !inFavorites

    /**
     * The unmerged tree keeps child nodes such as stars and titles separate, where merging would
     * fold them into their row.
     */
    private fun nodes(matcher: SemanticsMatcher) = compose.onAllNodes(matcher, useUnmergedTree = true)
    private fun waitFor(matcher: SemanticsMatcher) = waitUntil { nodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    private fun waitGone(matcher: SemanticsMatcher) = waitUntil { nodes(matcher).fetchSemanticsNodes().isEmpty() }

    /** Taps the star of featured row [index] and returns that row's title once the snackbar confirms it. */
    private fun starFeatured(index: Int): String {
        val stars = hasTestTag(DravoviaItemRowTestTags.star) and outsideFavorites
        // Waits until more star nodes than index are laid out outside favourites, so the index
        // below is in range.
        waitUntil { nodes(stars).fetchSemanticsNodes().size > index }
        // Reads the title before tapping, from the same position among title nodes; this relies on
        // titles and stars coming in the same order, one of each per row.
        val title = nodes(hasTestTag(DravoviaItemRowTestTags.title) and outsideFavorites).fetchSemanticsNodes()[index]
            .config[SemanticsProperties.Text].first().text
        nodes(stars)[index].performClick()
        // The add confirmation snackbar is the sign that the star tap took effect.
        waitForSnackbar(main.getString(R.string.added_to_favorites))
        return title
    }

    private fun openFavoritesTab() {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.menu_item_favorites
    }

    private fun waitForSnackbar(text: String) = waitUntil { textShown(main.window.decorView, text) }
    /**
     * Depth-first search through the views; only a TextView whose whole text equals the wanted
     * text counts, so a snackbar with other wording does not end the wait.
     */
    private fun textShown(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { textShown(view.getChildAt(it), text) }
        else -> false
    }

    /**
     * Blocks on the io scheduler for the ids in the local store, which is how anonymous favourites
     * are counted.
     */
    private fun localFavoriteIds(): Set<String> =
        TestApp.core.favoritesUseCase.retrieveAllFavoriteItemIds().subscribeOn(Schedulers.io()).blockingGet()

    private fun logIn(email: String) {
        backend.addUser(email, "secret123", "Ana")
        var done = false
        TestApp.core.dravoviaLoginUseCase.loginWithEmail(email, "secret123")
            .subscribeOn(Schedulers.io()).subscribe({ done = true }, { throw it })
        waitUntil { done }
    }

    /** Pulls the favourites list down and returns the list states the presenter posts from then on. */
    private fun pullDown(): TestObserver<FavoritesListState> {
        // Takes the presenter of the single attached FavoritesFragment, so single() fails if the
        // tab has not been opened yet.
        val presenter = main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single().presenter
        // Subscribing before the swipe records the state at subscription and every later one, so
        // the caller can see the refreshing state.
        val states = presenter.state().map { it.listState }.test()
        compose.onNodeWithTag(FavoritesScreenTestTags.screenContentContainer).performTouchInput { swipeDown() }
        return states
    }

    /** Waits until the pull ends in [settled] and the indicator's spinner is gone. */
    private fun waitRefreshEndsIn(states: TestObserver<FavoritesListState>, settled: FavoritesListState) {
        // Only the latest state is compared, so intermediate states posted on the way do not
        // matter.
        waitUntil { states.values().last() == settled }
        val indicator = hasAnyAncestor(hasTestTag(FavoritesScreenTestTags.pullToRefreshIndicator))
        // A spinner is an indeterminate progress node under the indicator; waiting until none is
        // left keeps the next step from racing the end of the refresh.
        waitGone(indicator and hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate))
    }

    @Test
    fun starOnFeaturedRowAddsAnonymousFavoriteListedInFavoritesAndStarThereRemovesIt() {
        // Starring while anonymous must add exactly one id to the local store.
        val title = starFeatured(0)
        assertEquals(1, localFavoriteIds().size)

        openFavoritesTab()
        waitFor(hasText(title) and inFavorites)
        // Taps the star of the same item on the favourites tab, where it is the only row.
        nodes(hasTestTag(DravoviaItemRowTestTags.star) and inFavorites)[0].performClick()
        waitForSnackbar(main.getString(R.string.removed_from_favorites))
        // The empty-state button appearing confirms the list is empty; the tag is used as spelled.
        waitFor(hasTestTag(EmptyScreenTestTags.emtpyStateButton))
        assertTrue(localFavoriteIds().isEmpty())
    }

    @Test
    fun pullOnTheAnonymousEmptyListEndsInTheEmptyState() {
        openFavoritesTab()
        waitFor(hasTestTag(EmptyScreenTestTags.emtpyStateButton))
        val states = pullDown()
        // Right after the swipe, the latest state must already be the anonymous refreshing one.
        assertEquals(FavoritesListState.RefreshingAnonymousEmptyListState, states.values().last())
        waitRefreshEndsIn(states, FavoritesListState.AnonymousEmptyListState)
    }

    @Test @Config(qualifiers = "h2000dp") // two rows on screen
    fun loginBannerShowsFromTwoAnonymousFavoritesAndStaysClosed() {
        // The banner is expected only once there are two anonymous favourites, so two rows are
        // starred first.
        starFeatured(0)
        starFeatured(1)
        openFavoritesTab()
        val banner = hasTestTag(LoginBannerTestTags.loginBanner)
        waitFor(banner)
        // The close control is the banner's clickable node that is not labelled with the login
        // text, since it has no tag of its own here.
        val close = hasClickAction() and hasAnyAncestor(banner) and !hasText(main.getString(R.string.favorites_banner_log_in))
        compose.onAllNodes(close)[0].performClick()
        // The banner disappearing is the whole check that closing hides it.
        waitGone(banner)
    }

    @Test
    fun loginMigratesLocalFavoritesToServerAndListComesFromServer() {
        val title = starFeatured(0)
        // Ids taken before login are compared, in the same order, with the server's list
        // afterwards.
        val localIds = localFavoriteIds()
        logIn("ana@example.com")

        assertEquals(localIds.toList(), backend.favoriteProductIds("ana@example.com"))
        // Login is expected to migrate the local favourites and then fetch the server's ids and
        // the list; only the presence of these operations is checked, not their order.
        assertTrue(backend.operations.containsAll(listOf("MigrateFavoriteItems", "GetAllFavoritesIds", "GetFavorites")))
        openFavoritesTab()
        waitFor(hasText(title) and inFavorites)
    }

    @Test
    fun favoritesRemovedOnAnotherDeviceLeaveTheListOnPull() {
        val title = starFeatured(0)
        logIn("ana@example.com")
        openFavoritesTab()
        waitFor(hasText(title) and inFavorites)
        // Empties the server's list without telling the app, so only the pull can bring the change
        // in.
        backend.clearFavorites("ana@example.com")
        waitRefreshEndsIn(pullDown(), FavoritesListState.LoggedInEmptyListState)
    }

    @Test
    fun favoritesListShowsUnderATurkishLocale() {
        val default = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR")) // "it".uppercase() gives a dotted capital I here
        try {
            // The whole starring and listing flow runs under this locale; the finally block
            // restores the default so later tests in the same JVM are unaffected.
            val title = starFeatured(0)
            openFavoritesTab()
            waitFor(hasText(title) and inFavorites)
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test @Config(qualifiers = "h2000dp")
    fun inAppReviewIsOfferedOnceWithTheSwitchFiveSessionsAndTwoFavorites() {
        val core = TestApp.core
        // Built directly on the app's data sources, so the use case sees the same session count,
        // favourites and feature switch as the running app.
        val sessions = UserActivityUseCase(core.sharedPreferencesDataSource)
        val review = InAppReviewDialogUseCase(core.sharedPreferencesDataSource, core.favoritesUseCase, core.featureSwitchUseCase, sessions)
        fun offered() = review.shouldShowDialog().subscribeOn(Schedulers.io()).blockingGet()
        starFeatured(0)
        starFeatured(1)
        // Brings the session count to four, one session short of what the later assertions need.
        while (sessions.getUserSessionCount() < 4) sessions.onUserSessionStarts()
        assertFalse("switch off", offered())
        // Remote Config defaults apply when nothing has been fetched, so a true default turns the
        // switch on; the wait covers the asynchronous apply.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("in_app_review_enabled" to true))
        waitUntil { core.featureSwitchUseCase.isInAppReviewEnabled() }
        assertFalse("4 sessions", offered())
        // The fifth session, together with two favourites and the switch, meets every condition
        // checked here.
        sessions.onUserSessionStarts()
        assertTrue(offered())
        // Tapping the second featured star again removes that favourite, which leaves one.
        nodes(hasTestTag(DravoviaItemRowTestTags.star) and outsideFavorites)[1].performClick()
        waitForSnackbar(main.getString(R.string.removed_from_favorites))
        assertFalse("1 favorite", offered())
        // Restoring two favourites brings back the offering state; once the dialog is marked as
        // shown, it must not be offered again.
        starFeatured(1)
        review.onDialogMaybeShown()
        assertFalse("shown before", offered())
    }
}
