package com.dravovia.app.common.presentation.presenter

import com.dravovia.app.common.presentation.model.ItemSelectedPriceViewModel

/**
 * Price [ViewModel] callbacks to be handled by a presenter.
 *
 */
interface PriceUserInteractions {
    /**
     * GlobalPresenter tracks the click, then emits OpenDetail.
     */
    fun onPriceSelected(itemSelectedPrice: ItemSelectedPriceViewModel)
}
