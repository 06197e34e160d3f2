/*
 * A closed set of one-off UI events for list screens, where every case and its payload is
 * Serializable.
 */
package com.dravovia.app.common.presentation.event

import java.io.Serializable

sealed class ListEvent : Serializable {
    data class OpenFullScreenImage(val itemImagesViewModel: ItemImagesViewModel) : ListEvent()
    object OpenLoginActivity : ListEvent()
    object ScrollFavoritesToTop : ListEvent()
    object ShowInAppReviewDialog : ListEvent()
    /**
     * Holds a resource id rather than text.
     */
    data class ShowMessage(val resourceId: Int) : ListEvent()
}
