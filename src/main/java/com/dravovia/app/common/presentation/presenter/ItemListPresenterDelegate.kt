/*
 * Implements ItemListPresenter for a host presenter that passes in a reader for its current list
 * page, a callback that posts a new page, the UI event subject and the CompositeDisposable that
 * owns every subscription made here. Favorite toggles run an add or delete completable through the
 * io transformer, then track the change and post a message event; a successful add may also
 * trigger the in-app review check. Events go through a PublishSubject, so observers that are not
 * subscribed at that moment miss them. Each call to
 * `subscribeToSelectedCountryPricesSettingChanges` adds one more subscription, and disposing the
 * composite stops all of them.
 */
package com.dravovia.app.common.presentation.presenter

import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase
import com.dravovia.app.common.domain.usecase.ItemOrigin
import com.dravovia.app.common.presentation.event.ItemImagesViewModel
import com.dravovia.app.common.presentation.event.ListEvent
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ListItemViewModelPage
import com.dravovia.app.common.presentation.model.allLargeImages
import com.dravovia.app.core.utils.ErrorHelper
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.core.utils.ReactiveTransformer
import com.dravovia.app.favorites.domain.usecase.FavoritesUseCase
import com.dravovia.app.favorites.domain.usecase.InAppReviewDialogUseCase
import com.dravovia.app.settings.domain.usecase.SettingsUseCase

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Delegate class which provides default implementations for [ItemListPresenter] functions.
 *
 */
class ItemListPresenterDelegate(
    private val getCurrentList: () -> ListItemViewModelPage,
    private val postNewList: (ListItemViewModelPage) -> Unit,
    private val events: PublishSubject<ListEvent>,
    private val compositeDisposable: CompositeDisposable,
    private val favoritesUseCase: FavoritesUseCase,
    private val commonTrackingUseCase: CommonTrackingUseCase,
    private val settingsUseCase: SettingsUseCase,
    private val inAppReviewDialogUseCase: InAppReviewDialogUseCase,
    private val errorHelper: ErrorHelper,
    private val reactiveTransformer: ReactiveTransformer
) : ItemListPresenter {
    /**
     * Opens full-screen images at `imagePage`, passing the item's position in the list the host
     * holds now and the item's title.
     */
    override fun onImageClicked(dravoviaItem: DravoviaItemViewModel, imagePage: Int) {
        val allImages = dravoviaItem.allLargeImages()
        // `indexOf` compares by equals, so an item taken from an older list gives -1 unless an
        // equal entry is still present.
        val currentItemIndex = getCurrentList().list.indexOf(dravoviaItem)

        // Nothing to open without images or when the item is not in the current list.
        if (allImages.isEmpty() || currentItemIndex == -1) {
            return
        }

        // The index counts every entry in the list, including entries that are not
        // DravoviaItemViewModel.
        events.onNext(ListEvent.OpenFullScreenImage(
            ItemImagesViewModel(allImages, imagePage, currentItemIndex, dravoviaItem.title)
        ))
    }

    /**
     * True adds a bookmark and false removes one; the list itself is not rewritten here, only
     * events are posted once the use case finishes.
     */
    override fun onFavoriteToggleChanged(item: DravoviaItemViewModel, isBookmarking: Boolean, origin: ItemOrigin) {
        when {
            isBookmarking -> addToFavorites(item, origin)
            else -> removeFromFavorites(item, origin)
        }
    }

    /**
     * Whenever the user changes a country price setting, we need to update all of the visible
     * countries in each item in our list.
     */
    fun subscribeToSelectedCountryPricesSettingChanges() {
        // The list is read when each change arrives, so updates build on whatever list is current
        // then. Only DravoviaItemViewModel entries change; other entries and the list order stay
        // as they are.
        settingsUseCase.selectedCountryPricesStream()
            .skip(1) // ignore the current value, only react to changes
            .subscribeBy(onNext = { visibleCountries ->
                val currentList = getCurrentList()
                val updatedList = currentList.list.map { listItem ->
                    if (listItem is DravoviaItemViewModel) {
                        // The updated copy takes the same position as the entry it replaces, so
                        // list indices such as the one used by `onImageClicked` stay valid.
                        listItem.copyUpdatingVisibleCountries(visibleCountries)
                    } else {
                        listItem
                    }
                }
                postNewList(currentList.copy(list = updatedList))
            })
            .addTo(compositeDisposable)
    }

    /**
     * Login state is not checked here; every tap asks the UI to open the login screen.
     */
    override fun onLoginClicked() {
        events.onNext(ListEvent.OpenLoginActivity)
    }

    /**
     * Tracking and the confirmation message wait until the delete completes; on failure the error
     * is logged and only the error message is shown.
     */
    private fun removeFromFavorites(item: DravoviaItemViewModel, origin: ItemOrigin) {
        favoritesUseCase.deleteFavorite(item.toDomain())
            .compose(reactiveTransformer.ioCompletableTransformer())
            .subscribeBy(
                onError = { error ->
                    HLog.logException(error, "Error removing from favorites")
                    events.onNext(ListEvent.ShowMessage(errorHelper.getErrorMessage(error)))
                },
                onComplete = {
                    commonTrackingUseCase.trackRemovedFromFavorites(item.toDomain(), origin)
                    events.onNext(ListEvent.ShowMessage(R.string.removed_from_favorites))
                }
            )
            .addTo(compositeDisposable)
    }

    private fun addToFavorites(item: DravoviaItemViewModel, origin: ItemOrigin) {
        // On success, the events go out in this order: the added message, ScrollFavoritesToTop,
        // then the review check. A failure skips tracking and all three.
        favoritesUseCase.addFavorite(item.toDomain())
            .compose(reactiveTransformer.ioCompletableTransformer())
            .subscribeBy(
                onError = { error ->
                    HLog.logException(error, "Error adding from favorites")
                    events.onNext(ListEvent.ShowMessage(errorHelper.getErrorMessage(error)))
                },
                onComplete = {
                    commonTrackingUseCase.trackAddedToFavorites(item.toDomain(), origin)
                    events.onNext(ListEvent.ShowMessage(R.string.added_to_favorites))
                    events.onNext(ListEvent.ScrollFavoritesToTop)

                    showInAppReviewDialogIfAppropriate()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Runs after each successful add. The dialog event is posted only when the use case answers
     * true, and a failed check is only logged, so the user sees nothing.
     */
    private fun showInAppReviewDialogIfAppropriate() {
        inAppReviewDialogUseCase.shouldShowDialog()
            .compose(reactiveTransformer.ioSingleTransformer())
            .subscribeBy(
                onError = { error ->
                    HLog.logException(error, "Error checking if we need to show in app review dialog.")
                },
                onSuccess = { shouldShow ->
                    if (shouldShow) {
                        events.onNext(ListEvent.ShowInAppReviewDialog)
                    }
                }
            )
            .addTo(compositeDisposable)
    }
}
