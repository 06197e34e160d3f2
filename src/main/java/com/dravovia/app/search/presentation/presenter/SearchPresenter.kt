/*
 * Drives the search screen: every change is a copied SearchState pushed into a BehaviorSubject
 * that views observe, while one-off events go through a separate PublishSubject. A submitted query
 * turns the list into Loading and runs the search use case for a page. onSearchSuccess then folds
 * that page into Results or NoResults, but only while the Loading query still matches. Typed text
 * is throttled into suggestion lookups, and the favorites, settings and optional top-terms
 * subscriptions started in init feed back into the same state. All subscriptions share one
 * CompositeDisposable, which is cleared in onCleared, and the state is saved to and restored from
 * a Bundle under STATE_KEY.
 */
package com.dravovia.app.search.presentation.presenter

import android.os.Build
import android.os.Bundle
import com.dravovia.app.R
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase
import com.dravovia.app.common.domain.usecase.FeatureSwitchUseCase
import com.dravovia.app.common.domain.usecase.ItemOrigin
import com.dravovia.app.common.presentation.event.ListEvent
import com.dravovia.app.common.presentation.event.SearchEvent
import com.dravovia.app.common.presentation.mapper.domainToViewModel.toViewModel
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ListHeaderViewModel
import com.dravovia.app.common.presentation.model.ListItemViewModel
import com.dravovia.app.common.presentation.model.ListItemViewModelPage
import com.dravovia.app.common.presentation.model.SearchSuggestionViewModel
import com.dravovia.app.common.presentation.model.SearchTermLinkViewModel
import com.dravovia.app.common.presentation.model.mergeWithFavoritesIds
import com.dravovia.app.common.presentation.presenter.ItemListPresenterDelegate
import com.dravovia.app.core.extensions.exhaustive
import com.dravovia.app.core.extensions.languageOrDefault
import com.dravovia.app.core.presentation.MvvmPresenter
import com.dravovia.app.core.utils.ErrorHelper
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase
import com.dravovia.app.favorites.domain.usecase.InAppReviewDialogUseCase
import com.dravovia.app.search.domain.model.DeeplinkData
import com.dravovia.app.search.domain.usecase.SearchSuggestionsResponse
import com.dravovia.app.search.domain.usecase.SearchSuggestionsUseCase
import com.dravovia.app.search.domain.usecase.SearchTrackingUseCase
import com.dravovia.app.search.domain.usecase.SearchUseCase
import com.dravovia.app.search.domain.usecase.TopSearchTermsUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Gets the message to display on no results or failure states, depending on language.
 * If it can't find the message for the user's language, then defaults to English.
 */
internal fun Map<String, String>.getLocalizedMessage(locale: Locale) = locale.languageOrDefault().let {
    // Looks up the key given by languageOrDefault; a missing key falls back to the English entry,
    // and the result is null if that is missing too. For example, a French locale with only an
    // English entry returns the English text.
    if (this.containsKey(it)) this[it] else this[Locale.ENGLISH.language]
}

/**
 * When savedInstanceState is null, a fresh state is built. locale is Lazy, so it is only resolved
 * when a fresh state looks up a communication message.
 */
class SearchPresenter @Inject constructor(
    savedInstanceState: Bundle? = null,
    commonTrackingUseCase: CommonTrackingUseCase,
    private val searchUseCase: SearchUseCase,
    private val suggestionsUseCase: SearchSuggestionsUseCase,
    private val favoritesUseCase: FavoritesUseCase,
    private val settingsUseCase: SettingsUseCase,
    private val searchTrackingUseCase: SearchTrackingUseCase,
    private val featureSwitchUseCase: FeatureSwitchUseCase,
    private val inAppReviewDialogUseCase: InAppReviewDialogUseCase,
    private val topSearchTermsUseCase: TopSearchTermsUseCase,
    private val locale: Lazy<Locale>,
    private val errorHelper: ErrorHelper,
    private val reactiveTransformer: ReactiveTransformer
) : MvvmPresenter<SearchState, ListEvent>(), SearchUserInteractions {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the whole SearchState and
         * getInitialState reads it back.
         */
        const val STATE_KEY = "STATE_KEY"

        /**
         * Sentinel list put in place of a failed suggestion lookup so the stream keeps running; it
         * is filtered out by list equality before it reaches the state.
         */
        private val ERROR_LIST = listOf("ERROR")
    }

    /**
     * Holds every subscription made here, and is also handed to the item-list delegate; clearing
     * it in onCleared stops in-flight searches and streams.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Raw text from the search bar, which subscribeToSearchTextChanges turns into throttled
     * suggestion requests.
     */
    private val searchText: PublishSubject<String> = PublishSubject.create()
    /**
     * One-off events exposed by events(), such as opening the barcode scanner; it is also passed
     * to the delegate.
     */
    private val searchEvents = PublishSubject.create<ListEvent>()

    /**
     * The delegate reads the list through getCurrentList and hands lists back through postNewList,
     * which replaces only the list inside Loading or Results.
     */
    private val itemListPresenterDelegate =
        ItemListPresenterDelegate(
            ::getCurrentList,
            { postNewList(it.list) },
            searchEvents,
            compositeDisposable,
            favoritesUseCase,
            commonTrackingUseCase,
            settingsUseCase,
            inAppReviewDialogUseCase,
            errorHelper,
            reactiveTransformer
        )

    /**
     * Assigned in init so its first value can come from the saved Bundle.
     */
    private val searchListState: BehaviorSubject<SearchState>

    /**
     * Page number of the request currently subscribed, or null when none is running.
     */
    private var pageBeingFetched: Int? = null

    init {
        val initialState = getInitialState(savedInstanceState)
        // Created with a default value, so state() replays it to the first observer and
        // currentState() has a value from here on.
        searchListState = BehaviorSubject.createDefault(initialState)

        // Top terms are fetched only when the feature is on, none were restored from the Bundle,
        // and no communication message is shown. For example, a restored state whose
        // topSearchTerms is already set makes no request.
        val isShowingTopSearchTerms = with(featureSwitchUseCase) {
            isTopSearchTermsEnabled() && initialState.topSearchTerms == null &&
                    initialState.listState !is ListState.CommunicationMessage
        }
        if (isShowingTopSearchTerms) {
            loadTopSearchTerms()
        }

        // The stream subscriptions start only after searchListState is set, because their
        // callbacks read currentState().
        subscribeToSearchTextChanges()
        subscribeToFavoritesChanges()
        subscribeToSettingsChanges()
        itemListPresenterDelegate.subscribeToSelectedCountryPricesSettingChanges()
    }

    //region lifecycle
    override fun state(): Observable<SearchState> {
        // Returns the subject itself, so each new subscriber first receives the latest state.
        return searchListState
    }

    override fun events(): Observable<ListEvent> {
        return searchEvents
    }

    override fun onCleared() {
        // Disposes every pending search and stream before the base cleanup runs.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Saves the whole current state, list items included, as a single Serializable under
        // STATE_KEY.
        outState.putSerializable(STATE_KEY, currentState())
    }

    //endregion

    //region item interactions
    override fun onImageClicked(dravoviaItem: DravoviaItemViewModel, imagePage: Int) {
        itemListPresenterDelegate.onImageClicked(dravoviaItem, imagePage)
    }

    override fun onFavoriteToggleChanged(item: DravoviaItemViewModel, isBookmarking: Boolean) {
        itemListPresenterDelegate.onFavoriteToggleChanged(item, isBookmarking, ItemOrigin.SEARCH)
    }
    //endregion

    //region search interactions
    override fun onNewSearch(query: String) {
        // Tracking uses the state's country, falling back to the settings country, and happens
        // before the search starts.
        searchTrackingUseCase.trackSearch(query, getCurrentSearchCountryCode())

        changeStateToSubmittedAndSearch(query)
    }

    override fun onNewSearchFromSuggestion(suggestionViewModel: SearchSuggestionViewModel) {
        searchTrackingUseCase.trackSuggestionSearch(
            suggestionViewModel.suggestion, getCurrentSearchCountryCode()
        )

        changeStateToSubmittedAndSearch(suggestionViewModel.suggestion)
    }

    override fun onNewSearchFromTop(searchTermLinkViewModel: SearchTermLinkViewModel) {
        searchTrackingUseCase.trackTopSearchTermSearch(
            searchTermLinkViewModel.term, getCurrentSearchCountryCode()
        )

        changeStateToSubmittedAndSearch(searchTermLinkViewModel.term)
    }

    /**
     * Marks the bar as Submitted with the query, then starts page 1; a blank query still leaves
     * the bar Submitted, because searchItemWithQuery then does nothing.
     */
    private fun changeStateToSubmittedAndSearch(query: String) {
        postState(currentState().copy(searchTermState = currentState().searchTermState.copy(type = SearchTermStateType.Submitted, currentTerm = query)))
        // No country code is passed, so searches from the bar send a null country even after a
        // deeplink search that had one.
        searchItemWithQuery(query)
    }

    override fun onSearchTextChanged(text: String) {
        val searchTermState = currentState().searchTermState
        // Each change moves the bar to Writing with the typed text before the text enters the
        // throttled suggestion stream.
        postState(currentState().copy(searchTermState = searchTermState.copy(type = SearchTermStateType.Writing, currentTerm = text)))

        searchText.onNext(text)
    }

    override fun onSearchBarFocused() {
        val searchTermState = currentState().searchTermState
        // Switches back to Writing without changing the text, then replays the stored term to the
        // suggestion stream; a null term emits nothing, and distinctUntilChanged drops the term if
        // it equals the last text emitted.
        postState(currentState().copy(searchTermState = currentState().searchTermState.copy(type = SearchTermStateType.Writing)))
        searchTermState.currentTerm?.let {
            searchText.onNext(it)
        }
    }

    override fun onSearchCancelled() {
        // Returns to Submitted and puts back the query of the current list, or keeps the typed
        // term when the state has no query. For example, typing "sho" after searching "shoes" and
        // then cancelling shows "shoes" again.
        postState(currentState().copy(
            searchTermState = currentState().searchTermState.copy(type = SearchTermStateType.Submitted, currentTerm = getCurrentQuery() ?: currentState().searchTermState.currentTerm)
        ))
    }
    //endregion

    override fun onRefresh() {
        // Only NoResults and Results refresh; NoSearch, Loading and CommunicationMessage ignore
        // the pull, so a refresh during a load starts no second request.
        when (val listState = currentState().listState) {
            is ListState.NoSearch -> {
            }
            is ListState.Loading -> {
            }
            is ListState.NoResults -> {
                searchTrackingUseCase.trackSearchPullToRefresh(listState.query, getCurrentSearchCountryCode(), 0)
                // isRefreshing keeps the current list on screen while page 1 reloads; NoResults is
                // tracked with 0 items.
                searchItemWithQuery(listState.query, isRefreshing = true)
            }
            is ListState.Results -> {
                searchTrackingUseCase.trackSearchPullToRefresh(listState.query, getCurrentSearchCountryCode(), listState.list.size)
                searchItemWithQuery(listState.query, isRefreshing = true)
            }
            is ListState.CommunicationMessage -> {
            }
        }.exhaustive
    }

    override fun onLoadMore() {
        // A next page is loaded only from Results, so further load-more calls are ignored while a
        // page is Loading.
        when (val state = currentState().listState) {
            is ListState.NoResults -> {
            }
            is ListState.Loading -> {
            }
            is ListState.NoSearch -> {
            }
            is ListState.CommunicationMessage -> {
            }
            is ListState.Results -> {
                val nextPageNum = state.pageNum + 1
                // Loading carries the next page and the list already shown. For example, Results
                // page 2 with 40 items becomes Loading page 3 with the same 40 items, which
                // onSearchSuccess then appends to.
                postState(currentState().copy(listState = ListState.Loading(state.query, nextPageNum, state.list)))

                searchTrackingUseCase.trackLoadNewPage(state.query, nextPageNum, getCurrentSearchCountryCode())
                // Uses the state's country, which onSearchSuccess may have set from the previous
                // response's next-page country.
                executeSearchRequest(SearchRequest(state.query, nextPageNum, currentState().searchCountry))
            }
        }.exhaustive
    }

    override fun onErrorRetried() {
        val state = currentState()
        // Hides the dialog first, then repeats the request implied by the list state: NoResults
        // retries page 1, Loading retries the page it was loading, and Results asks again for its
        // own page.
        postState(state.copy(showErrorDialog = false))
        when (val listState = state.listState) {
            is ListState.NoSearch -> {
            }
            is ListState.NoResults -> executeSearchRequest(SearchRequest(listState.query, 1, state.searchCountry))
            is ListState.Loading -> executeSearchRequest(SearchRequest(listState.loadingQuery, listState.loadingPageNum, state.searchCountry))
            is ListState.Results -> executeSearchRequest(SearchRequest(listState.query, listState.pageNum, state.searchCountry))
            is ListState.CommunicationMessage -> {
            }
        }.exhaustive
    }

    override fun onErrorDismissed() {
        val state = currentState()
        // Apart from Loading, the states only hide the dialog, and CommunicationMessage leaves the
        // state unchanged.
        when (val listState = state.listState) {
            is ListState.NoResults -> postState(state.copy(showErrorDialog = false))
            is ListState.NoSearch -> postState(state.copy(showErrorDialog = false))
            is ListState.Results -> postState(state.copy(showErrorDialog = false))
            is ListState.Loading -> {
                // Rolls back as if the failed page was never asked for: Results at the previous
                // page, same list, hasMorePages true, so load-more tries again. For example,
                // Loading page 3 becomes Results page 2, and a failed first page gives Results
                // page 0.
                postState(
                    currentState().copy(
                        listState = ListState.Results(
                            listState.loadingQuery,
                            listState.loadingPageNum - 1,
                            listState.currentList,
                            hasMorePages = true
                        ),
                        showErrorDialog = false
                    )
                )
            }
            is ListState.CommunicationMessage -> {
            }
        }.exhaustive
    }

    override fun onDeeplinkDataReceived(deeplinkData: DeeplinkData) {
        val term = deeplinkData.searchTerm
        // Tracking uses the deeplink's country, or the settings country when the deeplink has
        // none; the request itself gets the deeplink's country as it is, possibly null.
        val countryCode = deeplinkData.searchCountryCode?.countryCode
            ?: settingsUseCase.searchCountryCode.countryCode
        searchTrackingUseCase.trackDeeplinkSearch(term, countryCode, deeplinkData.origin)
        searchItemWithQuery(deeplinkData.searchTerm, false, deeplinkData.searchCountryCode)
    }

    override fun onInAppReviewDialogMaybeShown() {
        inAppReviewDialogUseCase.onDialogMaybeShown()
    }

    override fun scrollToTop() {
        // Stays true until onScrolledToTop clears it, so the request lasts until the view acts on
        // it.
        postState(currentState().copy(shouldScrollToTop = true))
    }

    override fun onScrolledToTop() {
        postState(currentState().copy(shouldScrollToTop = false))
    }

    /**
     * Starts a page-1 search. A blank or whitespace-only query does nothing; any other query turns
     * the state into Loading page 1 with a Submitted bar, and the shown list is kept only when
     * refreshing.
     */
    private fun searchItemWithQuery(query: String, isRefreshing: Boolean = false, searchCountryCode: SearchCountryCode? = null) {
        if (query.isNotBlank()) {
            val state = currentState()
            val searchTermState = state.searchTermState.copy(type = SearchTermStateType.Submitted, currentTerm = query)
            postState(
                state.copy(
                    listState = ListState.Loading(query, 1, currentList = if (isRefreshing) getCurrentList().list else emptyList()),
                    searchTermState = searchTermState
                )
            )

            // The country code is sent as given; the state's searchCountry changes only when a
            // response arrives.
            executeSearchRequest(
                SearchRequest(
                    query,
                    1,
                    searchCountryCode
                )
            )
        }
    }

    /**
     * Runs one page request. Results are mapped to view models with the country-prices setting
     * current at that moment and passed to onSearchSuccess; any error goes to onSearchError.
     */
    private fun executeSearchRequest(searchRequest: SearchRequest) {
        searchUseCase.getSearchResults(searchRequest.query, searchRequest.pageNum, searchRequest.countryCode)
            .doOnSubscribe {
                // Set when the request is subscribed and reset after success or error; disposal
                // does not trigger doAfterTerminate.
                pageBeingFetched = searchRequest.pageNum
            }
            .doAfterTerminate { pageBeingFetched = null }
            .compose(reactiveTransformer.ioSingleTransformer())
            .subscribeBy(
                onError = ::onSearchError,
                onSuccess = {
                    val results = it.results.map { it.toViewModel(settingsUseCase.selectedCountryPrices, ItemOrigin.SEARCH) }
                    val countryCode = it.nextPageCountryCode
                    val hasNextPage = it.nextPage != null
                    onSearchSuccess(searchRequest, SearchResponse(results, hasNextPage, countryCode))
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Merges a page response according to the current list state; Loading is the expected path,
     * and the other branches handle responses that arrive in any other state.
     */
    private fun onSearchSuccess(searchRequest: SearchRequest, searchResponse: SearchResponse) {
        val newState: SearchState
        val currentState = currentState()
        when (val listState = currentState.listState) {
            is ListState.NoResults -> {
                // Unexpected state, logged as an exception but still applied: the results are
                // treated as a page on their own with no merge, and empty results leave
                // searchCountry unchanged.
                HLog.logException(IllegalStateException("onSearchSuccess shouldn't be called in the NoResults or NoSearch)"))
                if (searchResponse.results.isEmpty()) {
                    newState = currentState().copy(listState = ListState.NoResults(searchRequest.query))
                } else {
                    newState = currentState().copy(
                        listState = ListState.Results(
                            searchRequest.query,
                            searchRequest.pageNum,
                            searchResponse.results,
                            searchResponse.hasNextPage
                        ),
                        searchCountry = searchResponse.countryCode ?: searchRequest.countryCode,
                        shouldScrollToTop = searchRequest.pageNum == 1
                    )
                }
            }
            is ListState.CommunicationMessage -> {
                // Same handling as the NoResults branch.
                HLog.logException(IllegalStateException("onSearchSuccess shouldn't be called in the NoResults or NoSearch)"))
                if (searchResponse.results.isEmpty()) {
                    newState = currentState().copy(listState = ListState.NoResults(searchRequest.query))
                } else {
                    newState = currentState().copy(
                        listState = ListState.Results(
                            searchRequest.query,
                            searchRequest.pageNum,
                            searchResponse.results,
                            searchResponse.hasNextPage
                        ),
                        searchCountry = searchResponse.countryCode ?: searchRequest.countryCode,
                        shouldScrollToTop = searchRequest.pageNum == 1
                    )
                }
            }
            is ListState.Loading -> {
                // A response for an earlier query finds a different loadingQuery and leaves the
                // state untouched. Once a response is applied the state is Results, so any later
                // response is ignored by the Results branch.
                if (searchRequest.query == listState.loadingQuery) {
                    // NoResults is used when the response is empty and either it is page 1 or the
                    // list already on screen is empty. An empty later page keeps the Results state
                    // with the items already loaded.
                    if (searchResponse.results.isEmpty() && (searchRequest.pageNum == 1 || listState.currentList.isEmpty())) {
                        // NoResults takes the request's country, not the response's, so a bar
                        // search with a null country clears searchCountry.
                        newState = currentState().copy(
                            listState = ListState.NoResults(searchRequest.query),
                            searchCountry = searchRequest.countryCode
                        )
                    } else {
                        val isFirstPage = searchRequest.pageNum == 1
                        // Page 1 replaces the list and later pages append to it. For example, 20
                        // items shown plus a page of 20 gives 40; an empty page 2 keeps the 20
                        // items in a Results state at page 2.
                        val listToShow = if (isFirstPage) searchResponse.results else listState.currentList + searchResponse.results
                        // The response's next-page country wins over the request's, so onLoadMore
                        // sends it with the next page; scrolling to top is requested only for page
                        // 1.
                        newState = currentState().copy(
                            listState = ListState.Results(
                                searchRequest.query,
                                searchRequest.pageNum,
                                listToShow,
                                searchResponse.hasNextPage
                            ),
                            searchCountry = searchResponse.countryCode ?: searchRequest.countryCode,
                            shouldScrollToTop = isFirstPage
                        )
                    }
                } else {
                    newState = currentState
                }
            }
            is ListState.NoSearch -> {
                // Same handling as the NoResults branch.
                HLog.logException(IllegalStateException("onSearchSuccess shouldn't be called in the NoResults or NoSearch)"))
                if (searchResponse.results.isEmpty()) {
                    newState = currentState().copy(listState = ListState.NoResults(searchRequest.query))
                } else {
                    newState = currentState().copy(
                        listState = ListState.Results(
                            searchRequest.query,
                            searchRequest.pageNum,
                            searchResponse.results,
                            searchResponse.hasNextPage
                        ),
                        searchCountry = searchResponse.countryCode ?: searchRequest.countryCode,
                        shouldScrollToTop = searchRequest.pageNum == 1
                    )
                }
            }
            is ListState.Results -> {
                // A response arriving while Results is already shown leaves the state as it is and
                // is only logged at info level.
                HLog.i("onSearchSuccess called in state Results with query ${searchRequest.query}")
                newState = currentState
            }
        }
        // Posts even when nothing changed, so in the no-op branches observers receive the same
        // state again.
        postState(newState)
    }

    internal fun onSearchError(error: Throwable) {
        // The list state is kept, so a failed page stays Loading until the user retries or
        // dismisses the dialog.
        postState(currentState().copy(showErrorDialog = true))
        HLog.logException(error, "Error during search.")
    }

    //region initialization
    private fun getInitialState(savedInstanceState: Bundle?): SearchState {
        // Restores the saved state when the Bundle has STATE_KEY: API 33 and later use the typed
        // getSerializable, and older versions cast the untyped result.
        return if (savedInstanceState != null && savedInstanceState.containsKey(STATE_KEY)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(STATE_KEY, SearchState::class.java)!!
            } else {
                savedInstanceState.getSerializable(STATE_KEY) as SearchState
            }
        } else {
            // In a fresh state, an enabled communication message with text for the locale or for
            // English replaces NoSearch, and isSearchEnabled is read only once, here.
            // searchCountry starts as the settings country.
            SearchState(
                listState = featureSwitchUseCase.getCommunicationMessageIfEnabled()?.getLocalizedMessage(locale.value)?.let { message ->
                    ListState.CommunicationMessage(
                        message,
                        isSearchEnabled = featureSwitchUseCase.isSearchEnabled(),
                    )
                } ?: ListState.NoSearch,
                searchCountry = settingsUseCase.searchCountryCode
            )
        }
    }
    //endregion

    //region setting up streams
    // Keeps the favorite flags of the current search items in sync with the stored favorite ids.
    private fun subscribeToFavoritesChanges() {
        // Updates the favorite ids first, ignoring any failure, then follows the id stream. LATEST
        // backpressure keeps only the newest id set when processing falls behind, and each set
        // re-flags the current list.
        favoritesUseCase.updateFavoriteIdsIfNeeded()
            .onErrorComplete()
            .andThen(favoritesUseCase.favoriteItemIdsStream())
            .toFlowable(BackpressureStrategy.LATEST)
            .compose(reactiveTransformer.ioFlowableTransformer())
            .subscribeBy(
                onError = HLog::logOrCrash,
                onNext = { favoritesIds ->
                    postNewList(getCurrentList().list.mergeWithFavoritesIds(favoritesIds))
                }
            ).addTo(compositeDisposable)
    }

    private fun subscribeToSettingsChanges() {
        // combineLatest emits once both streams have a value; skip(1) drops the first combined
        // value, so the search is repeated only from the second emission on.
        Observables.combineLatest(
            settingsUseCase.selectedCountryStream(),
            settingsUseCase.selectedCurrencyStream()
        ).skip(1)
            .compose(reactiveTransformer.ioTransformer())
            .subscribeBy(
                onError = HLog::logOrCrash,
                onNext = {
                    repeatCurrentSearch()
                }
            ).addTo(compositeDisposable)
    }

    private fun subscribeToSearchTextChanges() {
        // Lets through at most one text per 300 ms, the latest winning, and drops text equal to
        // the previous one; switchMap cancels the lookup for older text when newer text arrives.
        searchText
            .throttleLatest(300, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(reactiveTransformer.ioScheduler)
            .switchMap { text ->
                val countryCode = settingsUseCase.searchCountryCode
                // The country is read from settings for each text, not from the state, and a
                // failed lookup becomes an ERROR_LIST response so the outer stream does not end.
                suggestionsUseCase.getSearchSuggestions(countryCode, text)
                    .toObservable()
                    .subscribeOn(reactiveTransformer.ioScheduler)
                    .doOnError { HLog.logException(it, "Error when retrieving search suggestions, error ignored.") }
                    .onErrorReturn { SearchSuggestionsResponse(ERROR_LIST, text) }
            }.filter { it.suggestions != ERROR_LIST } // Because we are returning the error response, we ignore them
            .observeOn(reactiveTransformer.mainThreadScheduler)
            .subscribeBy(
                onError = HLog::logOrCrash,
                onNext = ::showSearchSuggestionsIfWriting
            ).addTo(compositeDisposable)
    }

    /**
     * Fetches the top terms once for the settings country; a failure is only logged and leaves
     * topSearchTerms null.
     */
    private fun loadTopSearchTerms() {
        val searchCountryCode = settingsUseCase.searchCountryCode
        topSearchTermsUseCase.getTopSearchTerms(searchCountryCode)
            .compose(reactiveTransformer.ioSingleTransformer())
            .subscribeBy(
                onError = HLog::logException,
                onSuccess = ::showTopSearchTerms
            ).addTo(compositeDisposable)
    }

    private fun showTopSearchTerms(terms: List<String>) {
        // Puts a header first: terms [a, b] become [header, link a, link b], and an empty list
        // yields the header alone.
        val topSearchListViewModel = listOf(ListHeaderViewModel(R.string.title_top_search_terms)) +
                terms.map { SearchTermLinkViewModel(it) }
        postState(currentState().copy(topSearchTerms = topSearchListViewModel))
    }

    private fun showSearchSuggestionsIfWriting(suggestionsResponse: SearchSuggestionsResponse) {
        val searchTermState = currentState().searchTermState
        val (suggestionsList, referenceTerm) = suggestionsResponse
        // Suggestions are tracked as shown only while the bar is Writing and the list is
        // non-empty, but they are stored in every case.
        if (searchTermState.type == SearchTermStateType.Writing) {
            if (!suggestionsList.isNullOrEmpty()) {
                searchTrackingUseCase.trackSuggestionsShown(referenceTerm, getCurrentSearchCountryCode(), suggestionsList.size)
            }
        }
        // A null suggestion list is stored as null, and an empty one as an empty list.
        postState(
            currentState().copy(
                searchTermState = searchTermState.copy(
                    suggestions = suggestionsList?.map { SearchSuggestionViewModel(it) }
                )
            )
        )
    }

    private fun repeatCurrentSearch() {
        // After a country or currency change, the visible query runs again as a new tracked search
        // with a null country; states without a query do nothing.
        when (val listState = currentState().listState) {
            is ListState.Loading -> onNewSearch(listState.loadingQuery)
            is ListState.NoResults -> onNewSearch(listState.query)
            is ListState.NoSearch -> {
            }
            is ListState.Results -> onNewSearch(listState.query)
            is ListState.CommunicationMessage -> {
            }
        }.exhaustive
    }
    //endregion

    fun getCurrentList(): ListItemViewModelPage {
        // Returns the list on screen and the page to load next. Results gives pageNum + 1 only
        // when more pages exist, and Loading gives the page in flight; for example, Results page 2
        // with more pages gives page 3. The other states give an empty list and null.
        val state = currentState()
        return when (val listState = state.listState) {
            is ListState.NoSearch -> ListItemViewModelPage(emptyList(), null)
            is ListState.Results -> {
                if (listState.hasMorePages) {
                    ListItemViewModelPage(listState.list, listState.pageNum + 1)
                } else {
                    ListItemViewModelPage(listState.list, null)
                }
            }
            is ListState.Loading -> ListItemViewModelPage(listState.currentList, listState.loadingPageNum)
            is ListState.NoResults -> ListItemViewModelPage(emptyList(), null)
            is ListState.CommunicationMessage -> ListItemViewModelPage(emptyList(), null)
        }
    }

    private fun postNewList(newList: List<ListItemViewModel>?) {
        // Replaces only the list inside Loading or Results, keeping query and page; the other
        // states are left unchanged, and a null list counts as empty.
        val listToShow = newList ?: emptyList()
        val state = currentState()
        val newState = when (val listState = state.listState) {
            is ListState.Loading -> state.copy(listState = listState.copy(currentList = listToShow))
            is ListState.Results -> state.copy(listState = listState.copy(list = listToShow))
            is ListState.CommunicationMessage -> state
            is ListState.NoResults -> state
            is ListState.NoSearch -> state
        }
        searchListState.onNext(newState)
    }

    fun onViewBecomesVisible() {
        searchTrackingUseCase.trackSearchPageView()
        // When a communication message is shown, it is tracked each time the view becomes visible,
        // in addition to the page view.
        when (currentState().listState) {
            is ListState.CommunicationMessage -> searchTrackingUseCase.trackCommunicationMessageSeen()
            else -> {
            }
        }
    }

    override fun onBarcodeScannerClicked() {
        searchTrackingUseCase.trackBarcodeScanningStarted()
        // Sent as an event rather than state, so it is not replayed to a later observer and is not
        // saved.
        searchEvents.onNext(SearchEvent.OpenBarcodeScannerEvent)
    }

    fun onBarcodeScanningSuccess(barcode: String) {
        searchTrackingUseCase.trackBarcodeSearch(barcode, getCurrentSearchCountryCode())
        searchTrackingUseCase.trackBarcodeScanningSucceeded()
        // The barcode is searched like a typed query with no country; a blank barcode is tracked
        // but not searched.
        searchItemWithQuery(barcode, searchCountryCode = null)
    }

    fun onBarcodeScanningCanceled() {
        searchTrackingUseCase.trackBarcodeScanningCanceled()
    }

    private fun postState(newState: SearchState) {
        searchListState.onNext(newState)
    }

    private fun currentState(): SearchState {
        // The !! relies on the subject having been created with a default value in init.
        return searchListState.value!!
    }

    private fun getCurrentSearchCountryCode() =
        currentState().searchCountry?.countryCode ?: settingsUseCase.searchCountryCode.countryCode

    /**
     * Query of the list that is shown or loading, or null when there is none.
     */
    private fun getCurrentQuery(): String? =
        when(val listState = currentState().listState) {
            is ListState.CommunicationMessage -> null
            is ListState.Loading -> listState.loadingQuery
            is ListState.NoResults -> listState.query
            is ListState.NoSearch -> null
            is ListState.Results -> listState.query
        }

    /**
     * A null countryCode sends no explicit country to the search use case.
     */
    private data class SearchRequest(
        val query: String,
        val pageNum: Int,
        val countryCode: SearchCountryCode?
    )

    /**
     * countryCode is the response's next-page country, possibly null.
     */
    private data class SearchResponse(
        val results: List<DravoviaItemViewModel>,
        val hasNextPage: Boolean,
        val countryCode: SearchCountryCode?
    )
}
