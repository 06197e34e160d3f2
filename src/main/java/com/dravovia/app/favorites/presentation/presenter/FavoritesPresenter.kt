/*
 * Keeps the favourites screen's list state in one BehaviorSubject that the view observes, and
 * sends one-off messages and navigation through a separate event subject. On start it tries to
 * refresh outdated favourites, then follows the favourites stream, settings changes and login
 * changes, turning each into a new list state. Paging, refresh and error recovery all read the
 * current page through getCurrentList and write it back as a new FavoritesListState. Shared list
 * actions go to ItemListPresenterDelegate, which uses the same events subject, disposables and
 * list read and write functions.
 */
package com.dravovia.app.favorites.presentation.presenter

import android.os.Build
import android.os.Bundle
import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase
import com.dravovia.app.common.domain.usecase.ItemOrigin
import com.dravovia.app.common.presentation.event.ListEvent
import com.dravovia.app.common.presentation.mapper.domainToViewModel.toViewModel
import com.dravovia.app.common.presentation.model.BannerViewModel
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ListItemViewModel
import com.dravovia.app.common.presentation.model.ListItemViewModelPage
import com.dravovia.app.common.presentation.presenter.ItemListPresenterDelegate
import com.dravovia.app.core.presentation.MvvmPresenter
import com.dravovia.app.core.utils.ErrorHelper
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.favorites.domain.usecase.FavoritesBannersUseCase
import com.dravovia.app.favorites.domain.usecase.FavoritesTrackingUseCase
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase
import com.dravovia.app.favorites.domain.usecase.InAppReviewDialogUseCase
import com.dravovia.app.login.domain.model.LoginStatus
import com.dravovia.app.login.domain.usecase.LoginStatusUseCase
import com.dravovia.app.login.domain.usecase.SessionUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class FavoritesPresenter @Inject constructor(
    savedInstanceState: Bundle?,
    commonTrackingUseCase: CommonTrackingUseCase,
    inAppReviewDialogUseCase: InAppReviewDialogUseCase,
    private val favoritesUseCase: FavoritesUseCase,
    private val favoritesTrackingUseCase: FavoritesTrackingUseCase,
    private val favoritesBannersUseCase: FavoritesBannersUseCase,
    private val sessionUseCase: SessionUseCase,
    private val loginStatusUseCase: LoginStatusUseCase,
    private val settingsUseCase: SettingsUseCase,
    private val timeProvider: TimeProvider,
    private val errorHelper: ErrorHelper,
    private val reactiveTransformer: ReactiveTransformer
) : MvvmPresenter<FavoritesState, ListEvent>(), FavoritesUserInteractions {

    override fun state(): Observable<FavoritesState> = states
    override fun events(): Observable<ListEvent> = events

    /**
     * Always holds a value, either restored from the saved Bundle or a default Loading state, so
     * currentState can unwrap it.
     */
    private val states: BehaviorSubject<FavoritesState>
    private val events = PublishSubject.create<ListEvent>()
    private val compositeDisposable = CompositeDisposable()
    private val itemListPresenterDelegate: ItemListPresenterDelegate
    /**
     * Kept apart from the composite so that a later subscribeToFavoritesChanges can drop the old
     * stream before it subscribes again.
     */
    private var favoritesDisposable: Disposable? = null
    /**
     * Keeps the next page from before a refresh, because the refreshing Loading state cannot carry
     * it; it is cleared when updateFavorites finishes or fails.
     */
    private var refreshNextPage: Int? = null

    override fun onImageClicked(dravoviaItem: DravoviaItemViewModel, imagePage: Int) =
        itemListPresenterDelegate.onImageClicked(dravoviaItem = dravoviaItem, imagePage = imagePage)

    override fun onFavoriteToggleChanged(item: DravoviaItemViewModel, isBookmarking: Boolean) =
        itemListPresenterDelegate.onFavoriteToggleChanged(
            item = item,
            isBookmarking = isBookmarking,
            origin = ItemOrigin.FAVORITES
        )

    override fun onLoginClicked() = itemListPresenterDelegate.onLoginClicked()

    /**
     * The subject must exist before the delegate is built, and both must exist before the
     * subscriptions below, because their callbacks read currentState.
     */
    init {
        // A Bundle without STATE_KEY falls through to the default state, the same as a null
        // Bundle; Loading with loadingPageNum 1 means getCurrentList reports no next page yet.
        states = savedInstanceState?.let { bundle ->
            if (bundle.containsKey(STATE_KEY)) {
                // The typed getSerializable overload exists from API 33 on, and older releases
                // need the untyped call and a cast.
                val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(STATE_KEY, FavoritesState::class.java)!!
                } else {
                    bundle.getSerializable(STATE_KEY) as FavoritesState
                }
                BehaviorSubject.createDefault(state)
            } else {
                null
            }
        } ?: BehaviorSubject.createDefault(
            FavoritesState(listState = FavoritesListState.Loading(currentList = emptyList(), loadingPageNum = 1))
        )

        // The delegate does not keep a copy of the list; it reads and replaces it through these
        // two function references, so its changes reach the same state subject.
        itemListPresenterDelegate = ItemListPresenterDelegate(
            getCurrentList = ::getCurrentList,
            postNewList = ::postNewList,
            events = events,
            compositeDisposable = compositeDisposable,
            favoritesUseCase = favoritesUseCase,
            commonTrackingUseCase = commonTrackingUseCase,
            settingsUseCase = settingsUseCase,
            inAppReviewDialogUseCase = inAppReviewDialogUseCase,
            errorHelper = errorHelper,
            reactiveTransformer = reactiveTransformer
        )

        // The favourites stream is subscribed only after this first update completes or fails, not
        // here.
        updateFavoritesIfOutdated()
        subscribeToSettingsChanges()
        itemListPresenterDelegate.subscribeToSelectedCountryPricesSettingChanges()
        subscribeToLoginChanges()
    }

    /**
     * Clearing the composite disposes every subscription, including the favourites stream and the
     * delegate's work.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onViewBecomesVisible() {
        favoritesTrackingUseCase.trackFavoritesPageView()
        // The banner check reads the list already in the state, so nothing is tracked while the
        // list is still loading.
        if (isLoginBannerVisible()) {
            favoritesTrackingUseCase.trackLoginBannerShown()
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Writes the whole current state, and init reads it back under the same key.
        outState.putSerializable(STATE_KEY, states.value)
    }

    /**
     * The next page must be saved before the state is replaced: a non-empty list turns into
     * Loading with page 1, and getCurrentList then reports no next page.
     */
    override fun onRefresh() {
        favoritesTrackingUseCase.trackFavoritesPullToRefresh()
        refreshNextPage = getCurrentList().nextPage
        states.onNext(currentState().copy(listState = getRefreshingState()))
        updateFavorites()
    }

    override fun onLogInCallToActionBannerClicked() {
        favoritesTrackingUseCase.trackLoginBannerClicked()
        events.onNext(ListEvent.OpenLoginActivity)
    }

    override fun onLoginCallToActionBannerClosed() {
        favoritesTrackingUseCase.trackLoginBannerClosed()
        favoritesBannersUseCase.onLogInCallToActionBannerClosed()
        updateListWithRequiredElements()
    }

    /**
     * Blocks a second request while one page is loading and after a failed load, so repeated
     * scroll callbacks do not start parallel requests.
     */
    override fun onLoadMore() {
        if (currentState().listState !is FavoritesListState.Loading
            && currentState().listState !is FavoritesListState.RetryConnectionErrorList
        ) {
            loadMorePages()
        }
    }

    /**
     * Not guarded like onLoadMore, because the retry state is exactly when it should run.
     */
    override fun onRetryClicked() {
        loadMorePages()
    }

    /**
     * The flag stays true until the view calls onScrolledToTop, so a re-emitted state can scroll
     * again until then.
     */
    override fun scrollToTop() {
        states.onNext(currentState().copy(shouldScrollToTop = true))
    }

    override fun onScrolledToTop() {
        states.onNext(currentState().copy(shouldScrollToTop = false))
    }

    private fun loadMorePages() {
        // Reads the page before the Loading state is posted, so the error branch can bring back
        // the same items and page.
        val (currentItems, nextPage) = getCurrentList()
        if (nextPage != null) {
            // Completion does nothing: loaded items arrive through the favourites stream, which
            // replaces the Loading state.
            favoritesUseCase
                .loadMoreFavorites(nextPage)
                .compose(reactiveTransformer.ioCompletableTransformer())
                .doOnSubscribe { disposable ->
                    states.onNext(
                        currentState().copy(
                            listState = FavoritesListState.Loading(currentItems, nextPage)
                        )
                    )
                }
                .subscribeBy(
                    onError = {
                        HLog.logException(it, "Error during favorites update.")
                        events.onNext(ListEvent.ShowMessage(errorHelper.getErrorMessage(it)))
                        states.onNext(currentState().copy(
                            listState = FavoritesListState.RetryConnectionErrorList(
                                list = currentItems,
                                nextPage = nextPage
                            )
                        ))
                    },
                    onComplete = {}
                )
                .addTo(compositeDisposable)
        } else {
            // Logs and does nothing else, so the state stays as it was.
            HLog.logException(
                IllegalStateException("Trying to load more pages when we don't have more.")
            )
        }
    }

    private fun updateFavoritesIfOutdated() {
        // Both updates run in order, and the second starts only if the ids update completes; an
        // error in either still subscribes to the stream.
        favoritesUseCase
            .updateFavoriteIdsIfNeeded()
            .andThen(favoritesUseCase.updateFavoritesIfNeeded())
            .compose(reactiveTransformer.ioCompletableTransformer())
            .subscribeBy(
                onError = {
                    HLog.logException(it)
                    subscribeToFavoritesChanges()
                },
                onComplete = {
                    subscribeToFavoritesChanges()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Called again on each LoggedIn status, so removing the old disposable from the composite also
     * disposes it and keeps only one stream live.
     */
    private fun subscribeToFavoritesChanges() {
        favoritesDisposable?.let { compositeDisposable.remove(it) }
        favoritesDisposable = favoritesUseCase.favoriteItemsReversedStream()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { (items, nextPage) ->
                Pair(items.map {
                    // Reads the selected country prices at mapping time, so a change to that
                    // setting shows only on the next emission of the stream.
                    it.toViewModel(
                        visibleCountries = settingsUseCase.selectedCountryPrices,
                        origin = ItemOrigin.FAVORITES,
                        timeProvider = timeProvider
                    )
                }, nextPage)
            }
            .compose(reactiveTransformer.ioFlowableTransformer())
            .subscribeBy(
                onError = HLog::logException,
                onNext = { (favoriteItems, nextPage) ->
                    postNewDravoviaItemsList(favoriteItems, nextPage)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The first emitted status is dropped, so only later changes act here; errors are swallowed,
     * so the stream just ends.
     */
    private fun subscribeToLoginChanges() {
        loginStatusUseCase
            .loginStatusStream()
            .skip(1)
            .compose(reactiveTransformer.ioTransformer())
            .subscribeBy(
                onError = {},
                onNext = { loginStatus ->
                    when (loginStatus) {
                        is LoginStatus.Loading -> updateListWithRequiredElements()
                        is LoginStatus.LoadingFavorites ->
                            events.onNext(ListEvent.ShowMessage(R.string.message_login_in_progress))
                        is LoginStatus.Anonymous -> updateListWithRequiredElements()
                        is LoginStatus.LoggedIn -> updateFavoritesIfOutdated()
                        is LoginStatus.Error ->
                            events.onNext(ListEvent.ShowMessage(R.string.message_login_error))
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * combineLatest emits once both streams have a value; skipping that first pair means only
     * later country or currency changes trigger a full update.
     */
    private fun subscribeToSettingsChanges() {
        Observables.combineLatest(
            settingsUseCase.selectedCountryStream(),
            settingsUseCase.selectedCurrencyStream()
        )
            .skip(1)
            .compose(reactiveTransformer.ioTransformer())
            .subscribeBy(
                onError = HLog::logOrCrash,
                onNext = { updateFavorites() }
            )
            .addTo(compositeDisposable)
    }

    /**
     * An empty list gives a refreshing empty state that depends on whether the user is logged in;
     * a non-empty list stays visible as Loading with page 1.
     */
    private fun getRefreshingState() = getCurrentList().list.let { list ->
        if (list.isEmpty() && sessionUseCase.isLoggedIn()) {
            FavoritesListState.RefreshingLoggedInEmptyListState
        } else if (list.isNotEmpty()) {
            FavoritesListState.Loading(list, loadingPageNum = 1)
        } else {
            FavoritesListState.RefreshingAnonymousEmptyListState
        }
    }

    /**
     * Forces both updates, unlike updateFavoritesIfOutdated; on success the new rows come through
     * the favourites stream rather than through this callback.
     */
    private fun updateFavorites() {
        favoritesUseCase
            .updateFavoriteIds()
            .andThen(favoritesUseCase.updateFavorites())
            .compose(reactiveTransformer.ioCompletableTransformer())
            .subscribeBy(
                onError = { error ->
                    HLog.logException(error, "Error during favorites update.")
                    events.onNext(ListEvent.ShowMessage(errorHelper.getErrorMessage(error)))
                    getCurrentList().let { (list, nextPage) ->
                        states.onNext(
                            currentState().copy(
                                listState = FavoritesListState.FavoritesListList(
                                    list = list,
                                    nextPage = nextPage ?: refreshNextPage
                                )
                            )
                        )
                    }
                    refreshNextPage = null
                },
                onComplete = {
                    refreshNextPage = null
                    // With no local rows nothing is written, so the favourites stream does not end
                    // the refresh.
                    if (currentState().listState is FavoritesListState.RefreshingAnonymousEmptyListState) {
                        states.onNext(currentState().copy(listState = getEmptyState()))
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Turns every state into a list and next page: the four empty states give an empty list with
     * no next page, and Loading gives loadingPageNum minus one, or null when that is 0 or less.
     */
    private fun getCurrentList() = currentState().listState.let { listState ->
        when (listState) {
            is FavoritesListState.Loading -> {
                ListItemViewModelPage(
                    list = listState.currentList,
                    nextPage = (listState.loadingPageNum - 1).let { if (it > 0) it else null }
                )
            }
            is FavoritesListState.AnonymousEmptyListState,
            is FavoritesListState.LoggedInEmptyListState,
            is FavoritesListState.RefreshingAnonymousEmptyListState,
            is FavoritesListState.RefreshingLoggedInEmptyListState ->
                ListItemViewModelPage(list = emptyList(), nextPage = null)
            is FavoritesListState.FavoritesListList ->
                ListItemViewModelPage(list = listState.list, nextPage = listState.nextPage)
            is FavoritesListState.RetryConnectionErrorList ->
                ListItemViewModelPage(list = listState.list, nextPage = listState.nextPage)
        }
    }

    /**
     * An empty page gives the empty state that matches the login status, never a list state with
     * no rows.
     */
    private fun postNewList(newList: ListItemViewModelPage) {
        if (newList.list.isNotEmpty()) {
            val state = currentState().copy(
                listState = FavoritesListState.FavoritesListList(newList.list, newList.nextPage)
            )
            states.onNext(state)
        } else {
            states.onNext(currentState().copy(listState = getEmptyState()))
        }
    }

    private fun postNewDravoviaItemsList(newList: List<DravoviaItemViewModel>, nextPage: Int?) {
        if (newList.isNotEmpty()) {
            postNewList(
                ListItemViewModelPage(
                    list = addExtraElementsToListIfNeeded(newList),
                    nextPage = nextPage
                )
            )
        } else {
            states.onNext(currentState().copy(listState = getEmptyState()))
        }
    }

    /**
     * Adds the login banner only at the index the banners use case returns, and tracks it as shown
     * only when the current state does not already contain it.
     */
    private fun addExtraElementsToListIfNeeded(items: List<DravoviaItemViewModel>): List<ListItemViewModel> {
        val list = items.toMutableList<ListItemViewModel>()
        favoritesBannersUseCase.getLogInCallToActionBannerPosition(items)?.let {
            if (!isLoginBannerVisible()) {
                favoritesTrackingUseCase.trackLoginBannerShown()
            }
            list.add(
                it,
                BannerViewModel(R.drawable.vector_ic_favorites_all_devices, R.string.login_reasons_text)
            )
        }
        return list.toList()
    }

    /**
     * Keeps only item rows before adding extras again, so a banner already in the list is not
     * added twice and is left out when the use case gives no position.
     */
    private fun updateListWithRequiredElements() {
        val (list, nextPage) = getCurrentList()
        postNewList(
            ListItemViewModelPage(
                list = addExtraElementsToListIfNeeded(list.filterIsInstance<DravoviaItemViewModel>()),
                nextPage = nextPage
            )
        )
    }

    /**
     * Statuses still in progress count as logged in, and an error counts as anonymous.
     */
    private fun getEmptyState() = when (loginStatusUseCase.loginStatusSync) {
        is LoginStatus.Loading,
        is LoginStatus.LoadingFavorites,
        is LoginStatus.LoggedIn -> FavoritesListState.LoggedInEmptyListState
        is LoginStatus.Error,
        is LoginStatus.Anonymous -> FavoritesListState.AnonymousEmptyListState
    }

    /**
     * The check uses equality against the shared login banner model, so it finds banners built
     * with the same content.
     */
    private fun isLoginBannerVisible() = BannerViewModel.LOGIN_BANNER_VIEW_MODEL in getCurrentList().list

    /**
     * Safe to unwrap because states always has a value, whether restored or default.
     */
    private fun currentState() = states.value!!

    companion object {
        /**
         * The Bundle key used both when the state is saved and when it is read back in init.
         */
        const val STATE_KEY = "STATE_KEY"
    }
}
