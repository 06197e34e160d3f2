/*
 * Draws a centred, scrollable placeholder for screens with no content: a tinted image, then an
 * optional message and an optional action button. Which parts appear depends only on whether
 * textRes and buttonTextRes are non-null. Each part carries a tag from EmptyScreenTestTags so UI
 * tests can find it. The previews render image-and-text, image-text-button and image-only layouts.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dravovia.app.R
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * The scroll state is hoisted so a caller can share or keep the scroll position; by default it is
 * remembered across recompositions.
 */
@Composable
fun EmptyStateScreen(
    imageRes: Int,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
    textRes: Int? = null,
    buttonTextRes: Int? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // The caller's modifier comes first, so its padding adds to the threeGridUnit inner padding
    // rather than replacing it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(Dimens.threeGridUnit)
            .verticalScroll(state),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // With a null contentDescription, accessibility services treat the image as decorative;
        // the tint repaints the drawable in the secondary text colour.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .testTag(EmptyScreenTestTags.emptyStateImage)
                .width(Dimens.thirtyGridUnit)
                .height(Dimens.thirtyGridUnit),
            colorFilter = ColorFilter.tint(DravoviaTheme.colors.textSecondary)
        )

        // When textRes is null, no text is drawn, leaving the image and any button.
        textRes?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier
                    .testTag(EmptyScreenTestTags.emptyStateText),
                style = DravoviaTheme.typography.headlineMedium
                    .copy(color = DravoviaTheme.colors.textSecondary),
                textAlign = TextAlign.Center
            )
        }

        // The spacer and button appear only with buttonTextRes; without onButtonClick the button
        // still shows but tapping it does nothing.
        buttonTextRes?.let {
            Spacer(modifier = Modifier.height(Dimens.twoGridUnit))

            Button(
                onClick = { onButtonClick?.invoke() },
                modifier = Modifier
                    .testTag(EmptyScreenTestTags.emtpyStateButton),
            ) {
                Text(text = stringResource(id = it))
            }
        }
    }
}

@Preview
@Composable
fun EmptyStateViewPreview() {
    DravoviaTheme {
        EmptyStateScreen(
            imageRes = R.drawable.img_logo_call_to_action,
            modifier = Modifier,
            textRes = R.string.no_search_results,
        )
    }
}

@Preview
@Composable
fun EmptyStateViewWithButtonPreview() {
    DravoviaTheme {
        EmptyStateScreen(
            imageRes = R.drawable.img_no_search_results,
            modifier = Modifier,
            textRes = R.string.connection_error_message,
            buttonTextRes = R.string.retry
        )
    }
}

/**
 * This padding stacks on the built-in padding, so the image-only layout sits further inset.
 */
@Preview
@Composable
fun EmptyStateViewOnlyIconPreview() {
    DravoviaTheme {
        EmptyStateScreen(
            imageRes = R.drawable.img_logo_splash_screen,
            modifier = Modifier.padding(
                horizontal = Dimens.threeGridUnit,
                vertical = Dimens.sixGridUnit
            )
        )
    }
}
