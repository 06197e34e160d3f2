/*
 * Compose building blocks for the settings screen: a text row driven by SettingRowRendererModel, a
 * profile row driven by AccountRowRendererModel, a loading placeholder built from the text row,
 * and a preview for each state. Both rows take an isLoading flag. It is passed to the skeleton
 * modifier on each of their texts and to ProfileImage as showSkeleton, so one flag switches a row
 * between its loading look and its content. Clicks go back to the caller: SettingsRow passes along
 * the model it drew, while AccountInfoRow calls a plain callback.
 */
package com.dravovia.app.settings.presentation.view.fragment

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.dravovia.app.common.presentation.compose.skeleton
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.settings.presentation.model.AccountRowRendererModel
import com.dravovia.app.settings.presentation.model.SettingRowRendererModel
import com.dravovia.app.settings.presentation.model.SettingsTag
import com.dravovia.app.user.presentation.ProfileImage

/**
 * The whole padded column is the click target, and the callback gets the same model that was
 * drawn, so one handler can serve several rows and branch on the model's tag. Here isLoading only
 * changes how the texts are drawn; the clickable modifier is attached whatever its value.
 */
@Composable
fun SettingsRow(settingRowModel: SettingRowRendererModel, onClick: (SettingRowRendererModel) -> Unit, isLoading: Boolean = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick(settingRowModel) })
            .padding(Dimens.twoGridUnit),
    ) {
        // The half-unit spacer sits inside the padding, above the title.
        Spacer(modifier = Modifier.height(Dimens.halfGridUnit))
        Text(
            text = settingRowModel.title,
            style = DravoviaTheme.typography.labelLarge,
            modifier = Modifier.skeleton(isLoading),
        )
        // A null subtitle drops both the quarter-unit spacer and the second text, so the row holds
        // only the title.
        settingRowModel.subtitle?.let {
            Spacer(modifier = Modifier.height(Dimens.quarterGridUnit))
            Text(
                text = it,
                style = DravoviaTheme.typography.labelMedium,
                modifier = Modifier.skeleton(isLoading),
            )
        }
    }
}

/**
 * Preview of a filled row with a short title and subtitle.
 */
@VisibleForTesting
@Preview
@Composable
fun SettingsRowPreview() {
    DravoviaTheme {
        SettingsRow(
            settingRowModel = SettingRowRendererModel(
                tag = SettingsTag.LOGIN,
                title = "title",
                subtitle = "subtitle"
            ),
            onClick = {}
        )
    }
}

/**
 * Preview with a long subtitle, to show how the row looks when the subtitle wraps over several
 * lines.
 */
@VisibleForTesting
@Preview
@Composable
fun SettingsRowSubtitleMultilinePreview() {
    DravoviaTheme {
        SettingsRow(
            settingRowModel = SettingRowRendererModel(
                tag = SettingsTag.LOGIN,
                title = "subtitle",
                subtitle = "subtitle that take many lines so that test takes multi lines to show subtitle. Let's see"
            ),
            onClick = {}
        )
    }
}

@VisibleForTesting
@Preview
@Composable
fun SettingsRowSkeletonPreview() {
    DravoviaTheme {
        SettingsRowSkeleton()
    }
}

/**
 * Loading placeholder. The fixed Lorem ipsum texts give the skeleton shapes a realistic length,
 * isLoading is true, and the click callback does nothing.
 */
@Composable
fun SettingsRowSkeleton() {
    SettingsRow(
        settingRowModel = SettingRowRendererModel(
            tag = SettingsTag.COUNTRY_PRICES_SELECTION,
            title = "Lorem ipsum dolor sit amet, consectetur adipiscing",
            subtitle = "Lorem ipsum dolor"
        ),
        onClick = {},
        isLoading = true
    )
}

@VisibleForTesting
@Preview
@Composable
fun AccountInfoRowLoggedInPreview() {
    DravoviaTheme {
        AccountInfoRow(
            accountRowModel = AccountRowRendererModel(
                title = "title",
                subtitle = "subtitle",
                imageUrl = "imageUrl"
            ),
            onClick = {}
        )
    }
}

@Composable
fun AccountInfoRow(
    accountRowModel: AccountRowRendererModel,
    isLoading: Boolean = false,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .run {
                // The row only reacts to clicks once loading has finished
                if (isLoading) {
                    // Returning this unchanged keeps the chain going, so the padding below applies
                    // in both branches.
                    this
                } else {
                    clickable(onClick = onClick)
                }
            }
            .padding(Dimens.twoGridUnit),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The profile image is a square, seven grid units on each side, and shows its own skeleton
        // while loading.
        ProfileImage(
            imageUrl = accountRowModel.imageUrl,
            modifier = Modifier
                .width(Dimens.sevenGridUnit)
                .height(Dimens.sevenGridUnit),
            showSkeleton = isLoading
        )
        Spacer(modifier = Modifier.width(Dimens.oneAndAHalfGridUnit))
        Column(
            modifier = Modifier
        ) {
            // The test tags let UI tests find the title and subtitle texts.
            Text(
                text = accountRowModel.title,
                style = DravoviaTheme.typography.labelLarge,
                modifier = Modifier
                    .skeleton(isLoading)
                    .testTag("AccountRowTitleTextTag")
            )
            // This half-unit gap follows the title even with no subtitle. With a subtitle it adds
            // to the quarter-unit spacer below, for three quarters of a grid unit in total.
            Spacer(modifier = Modifier.height(Dimens.halfGridUnit))
            accountRowModel.subtitle?.let {
                Spacer(modifier = Modifier.height(Dimens.quarterGridUnit))
                Text(
                    text = it,
                    style = DravoviaTheme.typography.labelMedium,
                    modifier = Modifier
                        .skeleton(isLoading)
                        .testTag("AccountRowSubtitleTextTag"),
                )
            }
        }
    }
}

/**
 * Loading preview: the image and both texts are drawn with skeletons, and the row is not
 * clickable.
 */
@VisibleForTesting
@Preview
@Composable
fun AccountInfoSkeletonPreview() {
    DravoviaTheme {
        AccountInfoRow(
            accountRowModel =
            AccountRowRendererModel(
                title = "Lorem ipsum",
                subtitle = "Lorem ipsum dolor sit",
                imageUrl = "imageUrl"
            ),
            isLoading = true,
            onClick = {},
        )
    }
}
