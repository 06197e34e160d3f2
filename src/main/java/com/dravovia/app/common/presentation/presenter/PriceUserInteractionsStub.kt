package com.dravovia.app.common.presentation.presenter

import com.dravovia.app.common.presentation.model.ItemSelectedPriceViewModel

/**
 * Stub implementation that does nothing for [PriceUserInteractions].
 *
 */
class PriceUserInteractionsStub : PriceUserInteractions {
    /**
     * Does nothing: the selection is neither tracked nor forwarded.
     */
    override fun onPriceSelected(itemSelectedPrice: ItemSelectedPriceViewModel) {}
}
