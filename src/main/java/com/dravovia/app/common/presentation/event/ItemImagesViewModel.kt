/*
 * Serializable data needed to show an item's images full screen.
 */
package com.dravovia.app.common.presentation.event

import java.io.Serializable

data class ItemImagesViewModel(
    val imageUrls: List<String>,
    val imagePage: Int,
    val itemPosition: Int,
    val title: String,
) : Serializable
