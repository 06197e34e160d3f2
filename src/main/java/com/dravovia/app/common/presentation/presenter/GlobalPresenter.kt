package com.dravovia.app.common.presentation.presenter

import androidx.lifecycle.ViewModel

import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase
import com.dravovia.app.common.domain.usecase.Section
import com.dravovia.app.common.presentation.model.ItemSelectedPriceViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

/**
 * A presenter managing global events.
 *
 */
class GlobalPresenter @Inject constructor(
    private val commonTrackingUseCase: CommonTrackingUseCase
) : ViewModel(), PriceUserInteractions {
    /**
     * A PublishSubject keeps no history: subscribers only get events sent after they subscribe, so
     * an event sent with no subscriber is lost.
     */
    private val events: PublishSubject<GlobalEvent> = PublishSubject.create()

    /**
     * Typed as Observable so callers only get the read side.
     */
    fun events(): Observable<GlobalEvent> = events

    override fun onPriceSelected(itemSelectedPrice: ItemSelectedPriceViewModel) {
        // If tracking throws, OpenDetail is never emitted. selectedPriceIndex indexes the visible
        // prices, so the index among all prices is looked up.
        val item = itemSelectedPrice.item.toDomain()
        commonTrackingUseCase.trackViewDetailsClick(
            item,
            item.itemPrices.indexOf(itemSelectedPrice.price.toDomain()),
            itemSelectedPrice.item.origin
        )
        events.onNext(GlobalEvent.OpenDetail(itemSelectedPrice))
    }

    fun onScrollToTop(section: Section) {
        events.onNext(GlobalEvent.ScrollToTop(section))
    }
}
