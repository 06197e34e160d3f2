/*
 * Hosts the featured screen. On view creation it first builds the dependency graph with an initial
 * state, either Loading or the state restored from the saved bundle, then starts the presenter and
 * renders a Compose screen inside the inflated layout. A fragment-scoped FeaturedPresenter
 * supplies the screen state and one-off events. An activity-scoped GlobalPresenter takes price
 * interactions and passes scroll requests between sections. Toolbar and snackbar delegates exist
 * only from onViewCreated to onDestroyView, so events that arrive outside that window are dropped
 * through null-safe calls.
 */
package com.dravovia.app.featured.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get

import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.Section
import com.dravovia.app.common.presentation.compose.effects.EventHandlerEffect
import com.dravovia.app.common.presentation.event.ItemImagesViewModel
import com.dravovia.app.common.presentation.event.ListEvent
import com.dravovia.app.common.presentation.event.SearchEvent
import com.dravovia.app.common.presentation.presenter.GlobalEvent
import com.dravovia.app.common.presentation.presenter.GlobalPresenter
import com.dravovia.app.common.presentation.view.delegate.DravoviaSnackbarDelegate
import com.dravovia.app.common.presentation.view.delegate.DravoviaToolbarDelegate
import com.dravovia.app.common.presentation.view.delegate.SnackbarDelegate
import com.dravovia.app.common.presentation.view.delegate.ToolBarDelegate
import com.dravovia.app.common.presentation.view.fragment.BottomNavigationFragment
import com.dravovia.app.core.di.annotations.Global
import com.dravovia.app.core.di.components.FeaturedComponent
import com.dravovia.app.core.extensions.exhaustive
import com.dravovia.app.core.extensions.openInAppReviewDialog
import com.dravovia.app.core.extensions.showImagesInFullScreen
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.pass
import com.dravovia.app.core.presentation.collectState
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.featured.presentation.presenter.FeaturedListState
import com.dravovia.app.featured.presentation.presenter.FeaturedPresenter
import com.dravovia.app.featured.presentation.presenter.FeaturedState

import javax.inject.Inject

class FeaturedFragment :
    BottomNavigationFragment() {

    @Inject
    lateinit var reactiveTransformer: ReactiveTransformer

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Global
    @Inject
    lateinit var globalViewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between initViews and onDestroyView, so every use goes through a safe call.
     */
    private var toolbarDelegate: ToolBarDelegate? = null

    private var snackbarDelegate: SnackbarDelegate? = null

    /**
     * Scoped to the activity's ViewModelStore, so other fragments of the same activity that
     * request a GlobalPresenter get this same instance.
     */
    private val globalPresenter: GlobalPresenter by lazy {
        ViewModelProvider(
            requireActivity(),
            globalViewModelFactory,
        ).get<GlobalPresenter>()
    }

    /**
     * Lazy, so the factory is read on first access, which has to come after inject has set it.
     */
    private val presenter: FeaturedPresenter by lazy {
        ViewModelProvider(this, viewModelFactory).get<FeaturedPresenter>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Must come before presenter.start, because that first access creates the presenter from
        // viewModelFactory, which inject fills in.
        inject(savedInstanceState)
        presenter.start()

        val mainView =
            inflater.inflate(R.layout.fragment_featured, container, false)
        val composeView = mainView.findViewById<ComposeView>(R.id.composeView_featured)
        composeView.setContent {
            DravoviaTheme {
                FeaturedScreen(
                    state = presenter.collectState().value,
                    featuredUserInteractions = presenter,
                    priceUserInteractions = globalPresenter,
                )
            }

            // Handles one-off events from the featured presenter; login and barcode-scanner events
            // need no action on this screen.
            EventHandlerEffect(presenter.events()) { event ->
                when (event) {
                    is ListEvent.ShowMessage -> {
                        // If the delegate is null because the view is not set up or already
                        // destroyed, the message is dropped.
                        snackbarDelegate?.showQuickMessageSnackbar(event.resourceId)
                    }
                    is ListEvent.OpenLoginActivity -> pass
                    is ListEvent.OpenFullScreenImage -> showFullScreenImage(event.itemImagesViewModel)
                    is SearchEvent.OpenBarcodeScannerEvent -> pass
                    is ListEvent.ShowInAppReviewDialog -> openInAppReviewDialog {
                        presenter.onInAppReviewDialogMaybeShown()
                    }
                    is ListEvent.ScrollFavoritesToTop -> globalPresenter.onScrollToTop(Section.FAVORITES)
                }.exhaustive
            }

            // Global scroll events reach every section; only those aimed at FEATURED scroll this
            // list.
            EventHandlerEffect(globalPresenter.events()) { event ->
                when (event) {
                    is GlobalEvent.ScrollToTop -> {
                        if (event.section == Section.FEATURED) {
                            presenter.scrollToTop()
                        } else {
                            pass
                        }
                    }
                    is GlobalEvent.OpenDetail -> pass
                }.exhaustive
            }
        }

        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegates need the inflated hierarchy, so they are created here and not in
        // onCreateView.
        initViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // On recreation, inject casts the value under "STATE_KEY" to FeaturedState, so whatever
        // the presenter saves here has to match that key and type.
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Releases the delegates that hold the destroyed view; events that come later become
        // no-ops.
        toolbarDelegate = null
        snackbarDelegate = null
        super.onDestroyView()
    }

    override fun onViewBecomesVisible() {
        presenter.onViewBecomesVisible()
        // Reattaches the toolbar to the activity each time this tab becomes visible; nothing
        // happens if the view is not set up.
        toolbarDelegate?.reattachToActivity()
    }

    private fun initViews() {
        // If no view exists, no delegates are created and the later safe calls do nothing.
        val mainView = view ?: return

        // Casts the host to AppCompatActivity; any other activity type throws ClassCastException
        // here.
        toolbarDelegate =
            DravoviaToolbarDelegate(requireActivity() as AppCompatActivity, mainView)
        toolbarDelegate?.setTitle(R.string.featured_title)

        val coordinatorLayout =
            mainView.findViewById<View>(R.id.coordinatorLayout_featured)
        // Snackbars are anchored to the coordinator layout inside this fragment's view.
        snackbarDelegate = DravoviaSnackbarDelegate(coordinatorLayout)
    }

    private fun showFullScreenImage(itemImagesViewModel: ItemImagesViewModel) {
        requireActivity().showImagesInFullScreen(itemImagesViewModel)
    }

    private fun inject(savedInstanceState: Bundle?) {
        FeaturedComponent
            .build(
                coreComponentApi = MainApplication.getCoreComponentInjector(requireContext()),
                initialFeaturedState = if (savedInstanceState == null) {
                    FeaturedState(
                        FeaturedListState.Loading,
                    )
                } else {
                    savedInstanceState.getSerializable("STATE_KEY") as FeaturedState
                }
            )
            .inject(this)
    }
}
