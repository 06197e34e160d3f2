/*
 * Defines the two events GlobalPresenter pushes to its observers, so a `when` over them can cover
 * every case without an else branch.
 */
package com.dravovia.app.common.presentation.presenter

import com.dravovia.app.common.domain.usecase.Section
import com.dravovia.app.common.presentation.model.ItemSelectedPriceViewModel

/**
 *  Global events emitted by [GlobalPresenter].
 *
 */
sealed class GlobalEvent {
    /**
     * Carries the selected item and price as received by `onPriceSelected`.
     */
    data class OpenDetail(
        val itemPrice: ItemSelectedPriceViewModel
    ) : GlobalEvent()

    data class ScrollToTop(
        val section: Section
    ) : GlobalEvent()
}
