package com.dravovia.app.core.presentation.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dravovia.app.core.presentation.components.SimpleDialogTestTags.negativeButtonTestTag
import com.dravovia.app.core.presentation.components.SimpleDialogTestTags.positiveButtonTestTag
import com.dravovia.app.core.presentation.components.SimpleDialogTestTags.textTestTag
import com.dravovia.app.core.presentation.components.SimpleDialogTestTags.titleTestTag
import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * Composable representing a dialog with an optional icon, title and a text message. Confirm and
 * Dismiss buttons have friendly default values.
 *
 * @param titleResId Resource ID used for the dialog's title.
 * @param textResId Resource ID used for the dialog's text.
 * @param onDialogDismissed A lambda function triggered when the dialog is dismissed.
 * @param onDialogConfirmed A lambda function triggered when the dialog is confirmed.
 * @param iconResId Optional resource ID for the dialog's icon.
 * @param confirmButtonResId Resource ID used for the positive (confirm) button text.
 * @param dismissButtonResId Resource ID used for the negative (dismiss) button text.
 */
@Composable
fun SimpleDialog(
    @StringRes titleResId: Int,
    @StringRes textResId: Int,
    onDialogDismissed: () -> Unit,
    onDialogConfirmed: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int? = null,
    @StringRes confirmButtonResId: Int = android.R.string.ok,
    @StringRes dismissButtonResId: Int = android.R.string.cancel,
) {
    // Title, text and icon all use onBackground so they contrast with the background-coloured
    // container in both light and dark themes.
    val dialogContainerColor = DravoviaTheme.colors.background
    val dialogTextContentColor = DravoviaTheme.colors.onBackground
    val dialogTitleContentColor = DravoviaTheme.colors.onBackground
    val dialogIconContentColor = DravoviaTheme.colors.onBackground

    // Back press, outside tap and the dismiss button all call onDialogDismissed, so callers cannot
    // tell which one closed the dialog.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDialogDismissed,
        confirmButton = {
            TextButton(
                onClick = onDialogConfirmed,
                modifier = Modifier.testTag(positiveButtonTestTag)
            ) {
                // The default labels are framework strings, so they are localised by the platform
                // without app resources.
                Text(stringResource(id = confirmButtonResId))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDialogDismissed,
                modifier = Modifier.testTag(negativeButtonTestTag)
            ) {
                Text(stringResource(id = dismissButtonResId))
            }
        },
        title = {
            Text(
                text = stringResource(id = titleResId),
                modifier = Modifier.testTag(titleTestTag)
            )
        },
        text = {
            Text(
                text = stringResource(id = textResId),
                modifier = Modifier.testTag(textTestTag)
            )
        },
        icon = {
            if (iconResId != null) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative; the title carries the meaning. A null iconResId leaves this slot
                // empty.
                Icon(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                )
            }
        },
        containerColor = dialogContainerColor,
        titleContentColor = dialogTitleContentColor,
        textContentColor = dialogTextContentColor,
        iconContentColor = dialogIconContentColor,
    )
}

/**
 * Renders this composable in both light and dark themes to check the theme-derived colours.
 */
@PreviewLightDark
@Composable
fun SimpleDialogPreview() {
    DravoviaTheme {
        SimpleDialog(
            titleResId = android.R.string.dialog_alert_title,
            textResId = android.R.string.defaultMsisdnAlphaTag,
            onDialogDismissed = {},
            onDialogConfirmed = {},
        )
    }
}

/**
 * Covers the optional icon, a long message and non-default button labels. It uses only framework
 * resources, so the preview needs no app strings or drawables.
 */
@PreviewLightDark
@Composable
fun SimpleDialogWithIconAndLongTextPreview() {
    DravoviaTheme {
        SimpleDialog(
            titleResId = android.R.string.dialog_alert_title,
            textResId = android.R.string.VideoView_error_text_invalid_progressive_playback,
            iconResId = android.R.drawable.ic_dialog_dialer,
            confirmButtonResId = android.R.string.selectAll,
            dismissButtonResId = android.R.string.copyUrl,
            onDialogDismissed = {},
            onDialogConfirmed = {},
        )
    }
}
