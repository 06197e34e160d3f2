/*
 * Drives the featured products list by loading pages of featured items from the use case, mapping
 * them to view models, and pushing each new FeaturedState through the states subject. start()
 * wires the favorites and settings subscriptions and triggers the first download. After that,
 * refresh and settings changes reload page 1, while onLoadMore appends the next page. Favorite
 * toggling, image clicks and country-price changes go to ItemListPresenterDelegate, which reads
 * and writes the same list through getCurrentList and postNewList. Every subscription made here is
 * added to compositeDisposable.
 */
package com.dravovia.app.featured.presentation.presenter

import android.os.Bundle
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase
import com.dravovia.app.common.domain.usecase.ItemOrigin
import com.dravovia.app.common.presentation.event.ListEvent
import com.dravovia.app.common.presentation.mapper.domainToViewModel.toViewModel
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ListHeaderViewModel
import com.dravovia.app.common.presentation.model.ListItemViewModelPage
import com.dravovia.app.common.presentation.model.mergeWithFavoritesIds
import com.dravovia.app.common.presentation.presenter.ItemListPresenterDelegate
import com.dravovia.app.core.presentation.Presenter
import com.dravovia.app.core.utils.ErrorHelper
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase
import com.dravovia.app.favorites.domain.usecase.InAppReviewDialogUseCase
import com.dravovia.app.featured.domain.usecase.FeaturedProductsUseCase
import com.dravovia.app.featured.domain.usecase.FeaturedTrackingUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

class FeaturedPresenter @Inject constructor(
    initialState: FeaturedState,
    commonTrackingUseCase: CommonTrackingUseCase,
    private val inAppReviewDialogUseCase: InAppReviewDialogUseCase,
    private val favoritesUseCase: FavoritesUseCase,
    private val featuredTrackingUseCase: FeaturedTrackingUseCase,
    private val settingsUseCase: SettingsUseCase,
    private val featuredProductsUseCase: FeaturedProductsUseCase,
    private val timeProvider: TimeProvider,
    private val errorHelper: ErrorHelper,
    private val reactiveTransformer: ReactiveTransformer
) : Presenter<FeaturedState, ListEvent>(initialState), FeaturedUserInteractions {

    /**
     * The delegate gets function references rather than a list copy, so each of its reads and
     * writes goes through this presenter's current state.
     */
    private val itemListPresenterDelegate: ItemListPresenterDelegate = ItemListPresenterDelegate(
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

    /**
     * The settings stream skips its first emission, so subscribing before the download does not
     * cause a second, duplicate load of page 1.
     */
    fun start() {
        subscribeToFavoritesChanges()
        subscribeToSettingsChanges()
        itemListPresenterDelegate.subscribeToSelectedCountryPricesSettingChanges()
        downloadFeaturedProducts()
    }

    override fun onImageClicked(dravoviaItem: DravoviaItemViewModel, imagePage: Int) {
        itemListPresenterDelegate.onImageClicked(dravoviaItem, imagePage)
    }

    override fun onFavoriteToggleChanged(item: DravoviaItemViewModel, isBookmarking: Boolean) {
        // Every favorite toggle from this screen is reported with ItemOrigin.TOP_SALES, whatever
        // section the item came from.
        itemListPresenterDelegate.onFavoriteToggleChanged(item, isBookmarking, ItemOrigin.TOP_SALES)
    }

    override fun onViewBecomesVisible() {
        featuredTrackingUseCase.trackFeaturedPageView()
    }

    fun onSaveInstanceState(outState: Bundle) {
        // The whole state, including the current list, is stored, so everything it holds must be
        // serializable.
        outState.putSerializable(STATE_KEY, states.value)
    }

    override fun onRefresh() {
        featuredTrackingUseCase.trackFeaturedPullToRefresh()
        downloadFeaturedProducts()
    }

    fun onInAppReviewDialogMaybeShown() {
        inAppReviewDialogUseCase.onDialogMaybeShown()
    }

    override fun onLoadMore() {
        // No further page is requested while a download is in flight (Loading or RefreshingList),
        // or when the list is empty.
        when (val listState = currentState().listState) {
            is FeaturedListState.EmptyListState,
            is FeaturedListState.Loading,
            is FeaturedListState.RefreshingList -> return
            is FeaturedListState.FeaturedListList -> {
                if (listState.nextPage != null) {
                    // The campaign name comes from the first item view model's origin, skipping
                    // the header; for example, an origin of TOP_SALES is tracked as "top_sales".
                    val selectedCampaign = listState.list.filterIsInstance<DravoviaItemViewModel>().first().origin.name.lowercase()
                    featuredTrackingUseCase.trackCampaignLoadNewPage(selectedCampaign, listState.nextPage)
                    downloadFeaturedProducts(page = listState.nextPage)
                }
            }
        }
    }

    override fun scrollToTop() {
        // The flag stays set until the view reports onScrolledToTop, which clears it so later
        // state emissions don't scroll again.
        postState(currentState().copy(shouldScrollToTop = true))
    }

    override fun onScrolledToTop() {
        postState(currentState().copy(shouldScrollToTop = false))
    }

    /**
     * Page 1 replaces the list and other pages append to it; on error an empty page is posted,
     * which switches to EmptyListState and drops any items already shown.
     */
    private fun downloadFeaturedProducts(page: Int = 1) {
        featuredProductsUseCase.getFeaturedProducts(page)
            .compose(reactiveTransformer.ioSingleTransformer())
            .doOnSubscribe {
                // This sets RefreshingList when items exist, keeping them visible, or Loading
                // otherwise; either state also makes onLoadMore ignore calls until the request
                // ends.
                states.onNext(
                    currentState().copy(listState = getRefreshingState())
                )
            }
            .subscribeBy(
                onError = { throwable ->
                    HLog.logException(throwable, "Error during featured update.")
                    events.onNext(ListEvent.ShowMessage(errorHelper.getErrorMessage(throwable)))
                    postNewList(ListItemViewModelPage(list = emptyList(), nextPage = null))
                },
                onSuccess = { (featuredSection, list, nextPage) ->
                    val currentItems = list.map {
                        // Prices use the country selection read at the moment of success, and
                        // every item is tagged with the returned section's origin.
                        it.toViewModel(
                            visibleCountries = settingsUseCase.selectedCountryPrices,
                            origin = featuredSection.toItemOrigin(),
                            timeProvider = timeProvider
                        )
                    }

                    if (page == 1) {
                        // The section title header leads the list, so a page of 20 items produces
                        // 21 entries.
                        postNewList(
                            ListItemViewModelPage(
                                list = listOf(ListHeaderViewModel(featuredSection.getTitleResId())) + currentItems,
                                nextPage = nextPage
                            )
                        )
                    } else {
                        // This appends to the list as it stands when the response arrives, header
                        // included; a null nextPage makes onLoadMore stop requesting pages.
                        postNewList(
                            ListItemViewModelPage(
                                list = getCurrentList().list + currentItems,
                                nextPage = nextPage
                            )
                        )
                    }

                }
            ).addTo(compositeDisposable)

    }

    /**
     * Errors from the id refresh are swallowed, so the favorites stream still starts. LATEST keeps
     * only the newest id set when updates arrive faster than they are handled. Nothing is posted
     * while the list is empty, because posting an empty page would replace Loading with
     * EmptyListState.
     */
    private fun subscribeToFavoritesChanges() {
        favoritesUseCase.updateFavoriteIdsIfNeeded()
            .onErrorComplete()
            .andThen(favoritesUseCase.favoriteItemIdsStream())
            .toFlowable(BackpressureStrategy.LATEST)
            .compose(reactiveTransformer.ioFlowableTransformer())
            .subscribeBy(
                onError = HLog::logOrCrash,
                onNext = { favoritesIds ->
                    val (currentItems, nextPage) = getCurrentList()
                    if (currentItems.isNotEmpty()) {
                        postNewList(
                            ListItemViewModelPage(
                                list = currentItems.mergeWithFavoritesIds(favoritesIds),
                                nextPage = nextPage
                            )
                        )
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * combineLatest emits when either the country or the currency changes, and each change reloads
     * from page 1.
     */
    private fun subscribeToSettingsChanges() {
        Observables.combineLatest(
            settingsUseCase.selectedCountryStream(),
            settingsUseCase.selectedCurrencyStream()
        )
            // Skip the initial emission so products are reloaded only on actual changes
            .skip(1)
            .compose(reactiveTransformer.ioTransformer())
            .subscribeBy(
                onError = HLog::logOrCrash,
                onNext = { downloadFeaturedProducts() }
            )
            .addTo(compositeDisposable)
    }

    /**
     * For example, 21 shown entries with nextPage 2 become RefreshingList(21 entries, 2); with no
     * entries the state becomes Loading.
     */
    private fun getRefreshingState(): FeaturedListState {
        val (currentItems, nextPage) = getCurrentList()
        return if (currentItems.isNotEmpty()) {
            FeaturedListState.RefreshingList(list = currentItems, nextPage = nextPage)
        } else {
            FeaturedListState.Loading
        }
    }

    /**
     * Loading and EmptyListState both map to an empty list with a null nextPage, so callers cannot
     * tell them apart.
     */
    private fun getCurrentList(): ListItemViewModelPage {
        return when (val listState = currentState().listState) {
            is FeaturedListState.Loading -> ListItemViewModelPage(listOf(), null)
            is FeaturedListState.FeaturedListList -> ListItemViewModelPage(
                listState.list,
                listState.nextPage
            )
            is FeaturedListState.RefreshingList -> ListItemViewModelPage(
                listState.list,
                listState.nextPage
            )
            is FeaturedListState.EmptyListState -> ListItemViewModelPage(listOf(), null)
        }
    }

    private fun postState(newState: FeaturedState) {
        states.onNext(newState)
    }

    /**
     * Emptiness is judged on the whole list, so a list holding only the header still counts as
     * non-empty and becomes FeaturedListList.
     */
    private fun postNewList(listItemViewModelPage: ListItemViewModelPage) {
        if (listItemViewModelPage.list.isNotEmpty()) {
            states.onNext(
                currentState().copy(
                    listState = FeaturedListState.FeaturedListList(
                        list = listItemViewModelPage.list,
                        nextPage = listItemViewModelPage.nextPage
                    )
                )
            )
        } else {
            states.onNext(
                currentState().copy(
                    listState = FeaturedListState.EmptyListState
                )
            )
        }
    }


    companion object {
        /**
         * This is the Bundle key that onSaveInstanceState writes the current state under.
         */
        const val STATE_KEY = "STATE_KEY"
    }
}
