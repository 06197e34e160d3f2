/*
 * Contract for item-list reactions to favorite toggles, image taps and login taps;
 * ItemListPresenterDelegate implements all three by posting list events.
 */
package com.dravovia.app.common.presentation.presenter

import com.dravovia.app.common.domain.usecase.ItemOrigin
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel

/**
 * Presenter interface for item lists.
 *
 */
interface ItemListPresenter {
    fun onFavoriteToggleChanged(
        item: DravoviaItemViewModel,
        isBookmarking: Boolean,
        origin: ItemOrigin
    )
    /**
     * `imagePage` is the starting page of the full-screen images.
     */
    fun onImageClicked(
        dravoviaItem: DravoviaItemViewModel,
        imagePage: Int
    )

    fun onLoginClicked()
}
