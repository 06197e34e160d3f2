/*
 * Shows the favorites list by inflating an XML layout and filling its ComposeView with
 * FavoritesScreen. Dependencies are injected at the start of onCreateView, so the lazily built
 * presenters find their factories set. The fragment-scoped FavoritesPresenter supplies UI state
 * and one-shot events. The activity-scoped GlobalPresenter carries cross-section events, of which
 * only FAVORITES scroll requests act here. Toolbar and snackbar delegates exist only between
 * onViewCreated and onDestroyView, and every use of them is null-safe.
 */
package com.dravovia.app.favorites.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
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
import com.dravovia.app.core.di.components.FavoritesComponent
import com.dravovia.app.core.extensions.exhaustive
import com.dravovia.app.core.extensions.showImagesInFullScreen
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.core.pass
import com.dravovia.app.core.presentation.collectState
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.favorites.presentation.presenter.FavoritesPresenter
import com.dravovia.app.favorites.presentation.presenter.FavoritesState
import com.dravovia.app.login.presentation.view.DravoviaLoginActivity
import javax.inject.Inject

internal class FavoritesFragment : BottomNavigationFragment() {

    /**
     * Builds the GlobalPresenter against the activity's ViewModel store, so fragments of the same
     * activity that request it get one shared instance.
     */
    @Global
    @Inject
    lateinit var globalPresenterFactory: ViewModelProvider.Factory

    @Inject
    lateinit var reactiveTransformer: ReactiveTransformer

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal var snackbarDelegate: SnackbarDelegate? = null
    private var toolbarDelegate: ToolBarDelegate? = null
    /**
     * Lazy so the provider runs on first access, which must come after inject has set the lateinit
     * factory, or the access throws.
     */
    internal val globalPresenter by lazy { ViewModelProvider(requireActivity(), globalPresenterFactory).get<GlobalPresenter>() }

    /**
     * Scoped to this fragment, so the presenter outlives view recreation but not the fragment
     * itself.
     */
    internal val presenter by lazy { ViewModelProvider(this, viewModelFactory).get<FavoritesPresenter>() }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before setContent, because the content reads presenter and globalPresenter; the
        // saved Bundle goes to FavoritesComponent.build.
        inject(savedInstanceState)

        val root = inflater.inflate(R.layout.fragment_favorites_list, container, false)

        val composeView = root.findViewById<ComposeView>(R.id.composeView_favorites)
        composeView.setContent {
            DravoviaTheme {
                val uiState by presenter.collectState()
                FavoritesScreen(uiState, presenter, globalPresenter)

                // Handles the screen's own one-shot events; a scroll-to-top request is not applied
                // here but forwarded to globalPresenter tagged with Section.FAVORITES.
                EventHandlerEffect(presenter.events()) { event ->
                    when (event) {
                        is ListEvent.ShowMessage -> snackbarDelegate?.showQuickMessageSnackbar(event.resourceId)
                        is ListEvent.OpenFullScreenImage -> showFullScreenImage(event.itemImagesViewModel)
                        is SearchEvent.OpenBarcodeScannerEvent -> pass
                        is ListEvent.OpenLoginActivity -> openLoginActivity()
                        is ListEvent.ShowInAppReviewDialog -> pass
                        is ListEvent.ScrollFavoritesToTop -> globalPresenter.onScrollToTop(Section.FAVORITES)
                    }.exhaustive
                }

                // Receives events from the presenter shared with other sections, so each one must
                // be filtered by section before it acts on this list.
                EventHandlerEffect(globalPresenter.events()) { globalEvent ->
                    when (globalEvent) {
                        is GlobalEvent.ScrollToTop -> {
                            // A ScrollToTop for any other section is ignored here; only FAVORITES
                            // reaches presenter.scrollToTop.
                            if (globalEvent.section == Section.FAVORITES) {
                                presenter.scrollToTop()
                            } else {
                                pass
                            }
                        }

                        is GlobalEvent.OpenDetail -> pass
                    }.exhaustive
                }
            }
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The presenter writes into outState before super; that Bundle comes back through onCreateView
     * into the component build.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * The delegates hold the activity and old view; once nulled, snackbar messages and toolbar
     * reattach calls do nothing until initView runs again.
     */
    override fun onDestroyView() {
        toolbarDelegate = null
        snackbarDelegate = null
        super.onDestroyView()
    }


    /**
     * toolbarDelegate is null before initView and after onDestroyView, and the reattach is skipped
     * in those windows.
     */
    override fun onViewBecomesVisible() {
        presenter.onViewBecomesVisible()
        toolbarDelegate?.reattachToActivity()
    }


    private fun initView() {
        // Returns without creating delegates if the view is already gone.
        val view = view ?: return
        val activity = (requireActivity() as AppCompatActivity)
        toolbarDelegate = DravoviaToolbarDelegate(activity, view)
        toolbarDelegate?.setTitle(R.string.favorites_title)
        // Snackbars anchor to the coordinator layout from the inflated XML, not to the Compose
        // content.
        val snackBarContainer = view.findViewById<View>(R.id.coordinatorLayout_favorites)
        snackbarDelegate = DravoviaSnackbarDelegate(snackBarContainer)
    }


    internal fun showFullScreenImage(itemImagesViewModel: ItemImagesViewModel) {
        requireActivity().showImagesInFullScreen(itemImagesViewModel)
    }


    internal fun openLoginActivity() {
        val activity = requireActivity()
        startActivity(DravoviaLoginActivity.getIntent(activity))
    }

    private fun inject(savedInstanceState: Bundle?) {
        val coreComponentApi = MainApplication.getCoreComponentInjector(requireContext())
        FavoritesComponent.build(coreComponentApi, savedInstanceState).inject(this)
    }
}
