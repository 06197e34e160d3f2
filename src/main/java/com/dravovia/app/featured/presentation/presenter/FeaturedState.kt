/*
 * Holds the screen's list state and a pending scroll-to-top flag, saved as serializable.
 */
package com.dravovia.app.featured.presentation.presenter

import java.io.Serializable

data class FeaturedState(
    val listState: FeaturedListState,
    val shouldScrollToTop: Boolean = false
) : Serializable
