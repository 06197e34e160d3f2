/*
 * Holds five composable lambdas that each render DravoviaItemImageSlider once. Each passes an item
 * built by aDravoviaItem with a fixed image list, a two-argument callback that ignores both
 * arguments, and a modifier fixed at 400 dp wide. The lambdas differ only in image count and
 * height: zero, one, eight, eighteen and again eight images. Every image entry uses the same URL.
 * No state is shared between the lambdas, so they can be invoked in any order.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravovia.app.common.domain.model.ItemImage

/**
 * Each property is a val initialised once, when the object is first accessed, so every reader gets
 * the same lambda instance rather than a new one per access.
 */
internal object ComposableSingletonsDravoviaItemImageSliderKt {
    /**
     * The item has an empty image list and a 400 by 500 dp box, so whatever the slider draws with
     * nothing to page through is what appears.
     */
    val lambda1: @Composable () -> Unit = {
        DravoviaItemImageSlider(
            aDravoviaItem(imageUrls = emptyList()),
            {_ , _ -> },
            Modifier
                .width(400.dp)
                .height(500.dp)
        )
    }

    /**
     * Exactly one image in a 400 by 600 dp box, the only case here with a single-entry list.
     */
    val lambda2: @Composable () -> Unit = {
        DravoviaItemImageSlider(
            aDravoviaItem(imageUrls = listOf(ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"))),
            {_ , _ -> },
            Modifier
                .width(400.dp)
                .height(600.dp)
        )
    }

    /**
     * Eight entries that all share one URL, so the slider receives duplicates; at 400 by 400 dp
     * this is the only square box.
     */
    val lambda3: @Composable () -> Unit = {
        DravoviaItemImageSlider(
            aDravoviaItem(imageUrls = listOf(
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
            )),
            {_ , _ -> },
            Modifier
                .width(400.dp)
                .height(400.dp)
        )
    }

    /**
     * Eighteen identical entries in the tallest box, 400 by 900 dp, making this the largest list
     * of the five.
     */
    val lambda4: @Composable () -> Unit = {
        DravoviaItemImageSlider(
            aDravoviaItem(imageUrls = listOf(
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300")
            )),
            {_ , _ -> },
            Modifier
                .width(400.dp)
                .height(900.dp)
        )
    }

    /**
     * Uses the same eight-entry list as lambda3, but at 200 dp tall, half of lambda3's 400 dp, so
     * only the height changes between the two.
     */
    val lambda5: @Composable () -> Unit = {
        DravoviaItemImageSlider(
            aDravoviaItem(imageUrls = listOf(
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
                ItemImage(imageUrl = "https://picsum.photos/id/237/200/300"),
            )),
            {_ , _ -> },
            Modifier
                .width(400.dp)
                .height(200.dp)
        )
    }
}
