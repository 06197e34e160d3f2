/*
 * Callbacks a list view invokes on favorite toggles and image taps; unlike ItemListPresenter, they
 * carry no origin and include no login callback.
 */
package com.dravovia.app.common.presentation.presenter

import com.dravovia.app.common.presentation.model.DravoviaItemViewModel

/**
 * User interactions present on item lists.
 *
 */
interface ItemListUserInteractions {
    fun onFavoriteToggleChanged(
        item: DravoviaItemViewModel,
        isBookmarking: Boolean
    )
    fun onImageClicked(
        dravoviaItem: DravoviaItemViewModel,
        imagePage: Int
    )
}
