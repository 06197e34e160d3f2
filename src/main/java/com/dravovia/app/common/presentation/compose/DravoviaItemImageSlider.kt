/*
 * Shows an item's images in a horizontal pager with a 1.1 aspect ratio, loading each page's large
 * image through Coil and reporting taps with the item and the tapped page index. Below the pager,
 * the page count picks the indicator: dots for 2 to MAX_ITEMS_DOT_INDICATOR pages, a
 * "current/total" label above that, and nothing while loading or with one page. Both indicators
 * read the same PagerState that the pager updates, so they follow swipes without extra state. The
 * previews render the slider with zero, one, eight and default image counts, and under a height
 * cap.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dravovia.app.R
import com.dravovia.app.common.domain.model.ItemImage
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DravoviaItemImageSlider(
    item: DravoviaItemViewModel,
    onImageClicked: (DravoviaItemViewModel, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pager always has at least one page so the placeholder can be shown
    val numberOfImages = item.images.size.takeIf { it > 0 } ?: 1
    // This one state object is shared with the indicator below, which is how the dots and the
    // label know the current page.
    val pagerState = rememberPagerState { numberOfImages }
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.1f)
        ) { page ->
            val image: ItemImage? = item.images.getOrNull(page)

            // A missing image and a missing large URL both become an empty string, so a request is
            // still built and the placeholder and error drawables set below cover the page.
            val imageUrl: String = image?.large ?: ""

            val model =
                ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .build()

            // The click passes the page index even on the lone placeholder page, so the callback
            // can get page 0 while item.images is empty.
            AsyncImage(
                model = model,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onImageClicked(item, page) }
                    .skeleton(item.isLoading),
                contentScale = ContentScale.Fit,
            )
        }

        val indicatorModifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.oneGridUnit)
        // The loading check comes first, so no indicator shows during loading whatever the count.
        // numberOfImages is never below 1, so the remaining branches cover every case. For
        // example, 5 images give dots and 12 give the label.
        when {
            item.isLoading -> Unit

            numberOfImages == 1 -> Unit

            numberOfImages in 2..MAX_ITEMS_DOT_INDICATOR -> {
                DotsPageIndicator(pagerState, modifier = indicatorModifier)
            }

            numberOfImages > MAX_ITEMS_DOT_INDICATOR -> {
                LabelPageIndicator(pagerState, modifier = indicatorModifier)
            }
        }

    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun LabelPageIndicator(state: PagerState, modifier: Modifier = Modifier) {
    // currentPage is zero-based, hence the +1. On the third of 12 pages this reads "3/12".
    Text(
        text = "${state.currentPage + 1}/${state.pageCount}",
        modifier = modifier,
        color = DravoviaTheme.colors.pageIndicatorSelected,
        textAlign = TextAlign.Center,
        style = DravoviaTheme.typography.labelSmall
    )
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun DotsPageIndicator(state: PagerState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Draws one dot per page and highlights the one whose index equals currentPage. The
        // padding comes before the clip, so the quarter-grid gap stays outside the circle and the
        // visible dot is oneGridUnit wide.
        repeat(state.pageCount) { iteration ->
            val color =
                if (state.currentPage == iteration) {
                    DravoviaTheme.colors.pageIndicatorSelected
                } else {
                    DravoviaTheme.colors.pageIndicatorUnselected
                }
            Box(
                modifier = Modifier
                    .padding(Dimens.quarterGridUnit)
                    .clip(CircleShape)
                    .background(color)
                    .size(Dimens.oneGridUnit)
            )
        }
    }
}

@Preview
@PreviewScreenSizes
@PreviewLightDark
@PreviewFontScale
@Composable
@Suppress("FunctionNaming")
fun ImageSliderNoImagePreview() {
    DravoviaTheme {
        DravoviaItemImageSlider(
            item = aDravoviaItem(numImages = 0),
            onImageClicked = { _, _ -> }
        )
    }
}

@Preview
@PreviewScreenSizes
@PreviewLightDark
@PreviewFontScale
@Composable
@Suppress("FunctionNaming")
fun ImageSliderOneImagePreview() {
    DravoviaTheme {
        DravoviaItemImageSlider(
            item = aDravoviaItem(numImages = 1),
            onImageClicked = { _, _ -> }
        )
    }
}

@Preview
@PreviewScreenSizes
@PreviewLightDark
@PreviewFontScale
@Composable
@Suppress("FunctionNaming")
fun ImageSliderEightImagesPreview() {
    // Eight is the largest count that still uses dots, so this preview shows the widest dot row.
    DravoviaTheme {
        DravoviaItemImageSlider(
            item = aDravoviaItem(numImages = MAX_ITEMS_DOT_INDICATOR),
            onImageClicked = { _, _ -> }
        )
    }
}

@Preview
@PreviewScreenSizes
@PreviewLightDark
@PreviewFontScale
@Composable
@Suppress("FunctionNaming")
fun ImageSliderMoreThanOneImagePreview() {
    DravoviaTheme {
        DravoviaItemImageSlider(
            item = aDravoviaItem(),
            onImageClicked = { _, _ -> }
        )
    }
}

@Preview
@PreviewScreenSizes
@PreviewLightDark
@PreviewFontScale
@Composable
@Suppress("FunctionNaming")
fun ImageSlideSmallHeightPreview() {
    // The 200dp cap shows how the slider lays out when its height is limited while the pager asks
    // for a 1.1 aspect ratio.
    DravoviaTheme {
        DravoviaItemImageSlider(
            item = aDravoviaItem(),
            onImageClicked = { _, _ -> },
            modifier = Modifier.heightIn(max = 200.dp)
        )
    }
}

/**
 * This is an inclusive upper bound: a count equal to it still gets dots, and any count above it
 * gets the label.
 */
private const val MAX_ITEMS_DOT_INDICATOR = 8
