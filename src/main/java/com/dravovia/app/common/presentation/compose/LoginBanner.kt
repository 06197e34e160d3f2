/*
 * Shows a full-width login prompt banner that can be dismissed. A tinted row holds an illustration
 * and a message, and tapping anywhere on the row calls onBannerClicked. A close icon sits over the
 * row's top-right corner and calls onCloseClicked. The two callbacks only report taps; the caller
 * decides what a tap does, including hiding the banner.
 */
package com.dravovia.app.common.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravovia.app.R
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * The caller's modifier goes only on the outer Box, so any size or padding passed in surrounds
 * both the row and the close icon.
 */
@Composable
fun LoginBanner(
    onCloseClicked: () -> Unit,
    onBannerClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box stacks its children in order, so the close icon declared after the Row is drawn on top
    // and takes taps in its own area instead of the banner click.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag(LoginBannerTestTags.loginBanner)
    ) {
        // Background and clickable come before padding, so the secondary color and the tap area
        // both cover the padded space.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = DravoviaTheme.colors.secondary)
                .clickable(onClick = { onBannerClicked.invoke() })
                .padding(all = Dimens.oneAndAHalfGridUnit)

        ) {
            // A null content description leaves this image decorative, so screen readers skip it.
            Image(
                painter = painterResource(R.drawable.vector_ic_favorites_all_devices),
                contentDescription = null,
                modifier = Modifier
                    .height(Dimens.sixGridUnit),

                )
            Spacer(
                modifier = Modifier
                    .width(Dimens.twoGridUnit)
            )
            // The end padding keeps the message clear of the close icon laid over the top-right
            // corner.
            Text(
                text = stringResource(R.string.favorites_banner_log_in),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = Dimens.twoGridUnit,
                    ),
                style = DravoviaTheme.typography.bodyLarge.copy(color = DravoviaTheme.colors.onSecondary),
            )
        }
        val closeImage = painterResource(R.drawable.vector_ic_close)
        // Clickable comes before padding, so the tap target includes one grid unit around the
        // icon.
        Image(
            painter = closeImage,
            contentDescription = stringResource(R.string.a11y_close),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable(onClick = { onCloseClicked.invoke() })
                .padding(Dimens.oneGridUnit),
            colorFilter = ColorFilter.tint(color = DravoviaTheme.colors.onSecondary)
        )
    }
}

/**
 * Preview with no-op callbacks.
 */
@Preview
@Composable
private fun LoginBannerPreview() {
    // The banner reads its colors and typography from DravoviaTheme.
    DravoviaTheme {
        LoginBanner(
            onCloseClicked = {},
            onBannerClicked = {}
        )
    }
}
