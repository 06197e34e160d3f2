/*
 * Hosts a bottom navigation bar whose menu comes from MainSectionsUseCase and shows one fragment
 * per section in a single container, keeping each added fragment alive by hiding the others. An
 * activity-scoped GlobalPresenter carries events both ways: OpenDetail events are observed on the
 * main thread and passed to a DetailNavigator built in onCreate, and a reselected tab is reported
 * back to it for scrolling to top. On a fresh start, a deeplink extra selects the search section
 * and is held until onStart, when the search fragment receives it through DeeplinkHandler.
 * onCreate must call inject before it reads any injected field.
 */
package com.dravovia.app.common.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.ChromeTabsTrackingUseCase
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.common.domain.usecase.MainSectionsUseCase
import com.dravovia.app.common.domain.usecase.Section
import com.dravovia.app.common.presentation.presenter.GlobalEvent
import com.dravovia.app.common.presentation.presenter.GlobalPresenter
import com.dravovia.app.common.presentation.view.fragment.BottomNavigationFragment
import com.dravovia.app.common.presentation.view.helper.ChromeCustomTabsHelper
import com.dravovia.app.common.presentation.view.helper.WebVisualizer
import com.dravovia.app.core.di.annotations.Global
import com.dravovia.app.core.di.components.ViewComponent
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.databinding.ActivityMainBinding
import com.dravovia.app.favorites.presentation.view.FavoritesFragment
import com.dravovia.app.featured.presentation.view.FeaturedFragment
import com.dravovia.app.search.domain.model.DeeplinkData
import com.dravovia.app.search.presentation.view.DeeplinkHandler
import com.dravovia.app.search.presentation.view.SearchFragment
import com.dravovia.app.settings.presentation.view.fragment.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Inject

/**
 * Hosts the bottom navigation sections, one fragment each, and opens item details from any of them.
 */
class MainActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_DEEPLINK_DATA = "deeplink_data"

        /**
         * The DeeplinkData goes in as a Serializable extra; passing null leads onCreate to select
         * the default section instead of search.
         */
        fun newIntent(context: Context, deeplinkData: DeeplinkData?): Intent =
            Intent(context, MainActivity::class.java).putExtra(EXTRA_DEEPLINK_DATA, deeplinkData)
    }

    /**
     * These lateinit fields are set by inject() in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var chromeCustomTabsHelper: ChromeCustomTabsHelper
    @Inject
    lateinit var featureSwitchUseCase: FeatureSwitchUseCase
    @Inject
    lateinit var chromeTabsTrackingUseCase: ChromeTabsTrackingUseCase
    @Inject
    lateinit var mainSectionsUseCase: MainSectionsUseCase
    @Inject
    lateinit var reactiveTransformer: ReactiveTransformer
    @Global
    @Inject
    lateinit var globalPresenterFactory: ViewModelProvider.Factory

    /**
     * Scoped to this activity, so it is the instance the section fragments share.
     */
    private val globalPresenter: GlobalPresenter by lazy {
        // Built on first access, which happens in onCreate after inject(), so
        // globalPresenterFactory is already set by then.
        ViewModelProvider(this, globalPresenterFactory)[GlobalPresenter::class.java]
    }

    /**
     * Holds the OpenDetail subscription so onDestroy can end it.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * lateinit because it is built from injected helpers and can only be created after inject().
     */
    private lateinit var detailNavigator: DetailNavigator

    /**
     * Handed to the search section in onStart, when the fragment's view exists.
     */
    private var pendingDeeplinkData: DeeplinkData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the first use of any @Inject field or of globalPresenter.
        inject()
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)

        detailNavigator = DetailNavigator(this, WebVisualizer(chromeCustomTabsHelper), chromeTabsTrackingUseCase, featureSwitchUseCase)
        // Only OpenDetail events pass the filter, and observeOn moves their delivery to the main
        // thread before navigateToDetail does UI work.
        globalPresenter.events()
            .ofType(GlobalEvent.OpenDetail::class.java)
            .observeOn(reactiveTransformer.mainThreadScheduler)
            .subscribeBy { detailNavigator.navigateToDetail(it.itemPrice) }
            .addTo(compositeDisposable)

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The tabs come from the use case, and Int.section resolves taps only against
        // mainSectionsUseCase.sections.
        bottomNavigationView.inflateMenu(mainSectionsUseCase.menuResId)
        // A restored activity keeps its fragments and selection; only a new one reads the deeplink.
        if (savedInstanceState == null) {
            // Kept for onStart rather than delivered now; showSection below adds the search
            // fragment, and onStart hands it the data.
            pendingDeeplinkData = getDeeplinkData()
            // For example, an intent from newIntent with a non-null DeeplinkData gives SEARCH, and
            // one with null gives the use case's default section.
            val section = if (pendingDeeplinkData != null) Section.SEARCH else mainSectionsUseCase.defaultSelectedSection
            // The listeners are attached only after this line, so setting the selection does not
            // call showSection; the next line calls it directly.
            bottomNavigationView.selectedItemId = section.menuItemId
            showSection(section)
        }
        // Returning true keeps the tapped item shown as selected.
        bottomNavigationView.setOnItemSelectedListener { showSection(it.itemId.section); true }
        // A tap on the tab already selected does not switch fragments; it asks the presenter to
        // scroll that section to top.
        bottomNavigationView.setOnItemReselectedListener { globalPresenter.onScrollToTop(it.itemId.section) }
    }

    override fun onStart() {
        super.onStart()
        // The field is cleared before delivery, so a later onStart does not deliver the same
        // deeplink again. The lookup depends on onCreate having added the search fragment under
        // the tag Section.SEARCH.name.
        pendingDeeplinkData?.let { deeplinkData ->
            pendingDeeplinkData = null
            (supportFragmentManager.findFragmentByTag(Section.SEARCH.name) as DeeplinkHandler).onDeeplinkReceived(deeplinkData)
        }
    }

    override fun onDestroy() {
        // Disposes the OpenDetail subscription so that events no longer reach this activity's
        // detailNavigator.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Adds the section's fragment the first time it is shown; later the fragments are only shown and hidden.
     */
    private fun showSection(section: Section) {
        val fragmentManager = supportFragmentManager
        // commitNow runs the transaction synchronously, so a newly added fragment can be found by
        // its tag as soon as this returns, for example in onStart.
        fragmentManager.beginTransaction().apply {
            // Hides every BottomNavigationFragment first, so that among them only the target is
            // shown once the transaction runs.
            fragmentManager.fragments.filterIsInstance<BottomNavigationFragment>().forEach { hide(it) }
            // The tag is section.name, which is how later calls find the fragment again; when no
            // fragment has that tag, a new one is added to item_list_container.
            fragmentManager.findFragmentByTag(section.name)?.let { show(it) }
                ?: add(R.id.item_list_container, section.newFragment(), section.name)
        }.commitNow()
    }

    private fun getDeeplinkData(): DeeplinkData? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 added this typed overload; older versions use the deprecated untyped call
            // with a cast.
            intent.getSerializableExtra(EXTRA_DEEPLINK_DATA, DeeplinkData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_DEEPLINK_DATA) as DeeplinkData?
        }

    /**
     * Maps a section to its menu item id; Int.section uses this mapping in reverse.
     */
    private val Section.menuItemId: Int
        get() = when (this) {
            Section.FEATURED -> R.id.menu_item_featured
            Section.SEARCH -> R.id.menu_item_search
            Section.FAVORITES -> R.id.menu_item_favorites
            Section.SETTINGS -> R.id.menu_item_settings
        }

    /**
     * Looks up the section whose menu id matches; first throws NoSuchElementException when no
     * section in mainSectionsUseCase.sections has this id.
     */
    private val Int.section: Section
        get() = mainSectionsUseCase.sections.first { it.menuItemId == this }

    /**
     * Returns a new fragment on each call; showSection calls it only when no fragment has the
     * section's tag yet.
     */
    private fun Section.newFragment(): Fragment = when (this) {
        Section.FEATURED -> FeaturedFragment()
        Section.SEARCH -> SearchFragment()
        Section.FAVORITES -> FavoritesFragment()
        Section.SETTINGS -> SettingsFragment()
    }

    private fun inject() {
        MainApplication.getCoreComponentInjector(this).run {
            ViewComponent.build(this).inject(this@MainActivity)
        }
    }
}
