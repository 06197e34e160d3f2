/*
 * Hosts the search screen as Compose content inside an inflated layout, drawing state from a
 * fragment-scoped SearchPresenter and price interactions from an activity-scoped GlobalPresenter.
 * Injection runs first in onCreateView, before the composition first reads either lazy presenter.
 * Two event streams are collected. Search events open the scanner, snackbars, full-screen images
 * or the review dialog. Global events only trigger a scroll for the search section. Scanner
 * results, saved state, visibility changes and deeplinks are all forwarded to the presenter.
 */
package com.dravovia.app.search.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.Section
import com.dravovia.app.common.presentation.compose.effects.EventHandlerEffect
import com.dravovia.app.common.presentation.event.ListEvent
import com.dravovia.app.common.presentation.event.SearchEvent
import com.dravovia.app.common.presentation.presenter.GlobalEvent
import com.dravovia.app.common.presentation.presenter.GlobalPresenter
import com.dravovia.app.common.presentation.event.ItemImagesViewModel
import com.dravovia.app.common.presentation.view.delegate.DravoviaSnackbarDelegate
import com.dravovia.app.common.presentation.view.delegate.SnackbarDelegate
import com.dravovia.app.common.presentation.view.fragment.BottomNavigationFragment
import com.dravovia.app.core.di.annotations.Global
import com.dravovia.app.core.di.components.SearchComponent
import com.dravovia.app.core.extensions.exhaustive
import com.dravovia.app.core.extensions.openInAppReviewDialog
import com.dravovia.app.core.extensions.showImagesInFullScreen
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.pass
import com.dravovia.app.core.presentation.collectState
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.search.domain.model.DeeplinkData
import com.dravovia.app.search.presentation.presenter.SearchPresenter
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import javax.inject.Inject

class SearchFragment : BottomNavigationFragment(), DeeplinkHandler {

    /**
     * Created in onViewCreated and cleared in onDestroyView. Message events that arrive while it
     * is null are dropped by the safe call.
     */
    private var snackbarDelegate: SnackbarDelegate? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Global
    @Inject
    lateinit var globalPresenterFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment. Resolving it needs viewModelFactory, so it must not be read before
     * inject has run.
     */
    private val presenter: SearchPresenter by lazy {
        ViewModelProvider(this, viewModelFactory)[SearchPresenter::class.java]
    }

    /**
     * Scoped to the activity, so every fragment of that activity shares this instance and its
     * events.
     */
    private val globalPresenter: GlobalPresenter by lazy {
        ViewModelProvider(requireActivity(), globalPresenterFactory)[GlobalPresenter::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must come before setContent, because the composition reads the lazy presenters, which
        // need the injected factories.
        inject(savedInstanceState)

        return inflater.inflate(R.layout.fragment_search_list, container, false).also {
            it.findViewById<ComposeView>(R.id.composeView_search).setContent {
                DravoviaTheme {
                    SearchScreen(
                        state = presenter.collectState().value,
                        searchUserInteractions = presenter,
                        priceUserInteractions = globalPresenter,
                    )
                }

                EventHandlerEffect(presenter.events()) { event ->
                    when (event) {
                        is SearchEvent.OpenBarcodeScannerEvent -> {
                            ScanOptions().run {
                                setBeepEnabled(false)
                                // Uses the launcher registered as a property, which runs during
                                // construction as the activity-result API requires.
                                barcodeScannerLauncher.launch(this)
                            }
                        }

                        is ListEvent.ShowMessage -> {
                            snackbarDelegate?.showQuickMessageSnackbar(event.resourceId)
                        }

                        is ListEvent.OpenFullScreenImage -> {
                            showFullScreenImage(event.itemImagesViewModel)
                        }

                        is ListEvent.OpenLoginActivity -> pass

                        is ListEvent.ShowInAppReviewDialog -> {
                            // The presenter is notified from the extension's callback rather than
                            // right after this call.
                            openInAppReviewDialog {
                                presenter.onInAppReviewDialogMaybeShown()
                            }
                        }

                        is ListEvent.ScrollFavoritesToTop -> {
                            // Routed through the shared global presenter so the favorites section,
                            // not this screen, performs the scroll.
                            globalPresenter.onScrollToTop(Section.FAVORITES)
                        }
                    }.exhaustive
                }

                EventHandlerEffect(globalPresenter.events()) { event ->
                    when (event) {
                        is GlobalEvent.ScrollToTop -> {
                            // Global scroll requests carry a section. Only SEARCH scrolls this
                            // list, and any other section is ignored here.
                            if (event.section == Section.SEARCH) presenter.scrollToTop() else pass
                        }

                        is GlobalEvent.OpenDetail -> pass
                    }.exhaustive
                }
            }
        }
    }

    /**
     * ScanContract reports null contents when the scanner closes without a result, which is
     * treated as a cancel.
     */
    private val barcodeScannerLauncher = registerForActivityResult(
        ScanContract()
    ) { result ->
        if (result.contents == null) {
            presenter.onBarcodeScanningCanceled()
        } else {
            presenter.onBarcodeScanningSuccess(result.contents)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes into the same bundle before the superclass saves the fragment's own
        // state.
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Releases the delegate that wraps the old view's coordinator layout. A fresh one is built
        // on the next onViewCreated.
        snackbarDelegate = null
        super.onDestroyView()
    }

    override fun onViewBecomesVisible() {
        presenter.onViewBecomesVisible()
    }

    override fun onDeeplinkReceived(deeplinkData: DeeplinkData) {
        presenter.onDeeplinkDataReceived(deeplinkData)
    }

    private fun initView() {
        // The view is non-null when this is called from onViewCreated, and the let skips setup for
        // any other caller.
        view?.let { view ->
            snackbarDelegate = DravoviaSnackbarDelegate(
                view.findViewById(R.id.coordinatorLayout_search)
            )
        }
    }

    private fun showFullScreenImage(itemImagesViewModel: ItemImagesViewModel) {
        requireActivity().showImagesInFullScreen(itemImagesViewModel)
    }

    private fun inject(savedInstanceState: Bundle?) {
        MainApplication.getCoreComponentInjector(requireContext()).let {
            SearchComponent.build(it, savedInstanceState).inject(this)
        }
    }
}
