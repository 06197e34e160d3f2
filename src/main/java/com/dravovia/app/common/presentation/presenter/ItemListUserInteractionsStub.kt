/*
 * No-op ItemListUserInteractions for callers that need the interface but react to nothing; both
 * callbacks ignore their arguments and return immediately.
 */
package com.dravovia.app.common.presentation.presenter

import com.dravovia.app.common.presentation.model.DravoviaItemViewModel

/**
 * Stub implementation that does nothing for [ItemListUserInteractions].
 *
 */
class ItemListUserInteractionsStub : ItemListUserInteractions {
    override fun onFavoriteToggleChanged(item: DravoviaItemViewModel, isBookmarking: Boolean) {}

    override fun onImageClicked(dravoviaItem: DravoviaItemViewModel, imagePage: Int) {}
}
