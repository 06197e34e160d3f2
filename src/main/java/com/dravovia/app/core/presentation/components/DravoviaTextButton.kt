/*
 * Renders a single-line, start-aligned text button whose label comes from a string resource, with
 * the label color chosen by the style. A themed preview shows the default Primary style.
 */
package com.dravovia.app.core.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.dravovia.app.R
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.core.presentation.utils.MultiPreview

/**
 * The padding is Dimens.twoGridUnit on every side, replacing TextButton's default content padding.
 */
@Composable
fun DravoviaTextButton(
    textResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: DravoviaButtonStyle = DravoviaButtonStyle.Primary,
) = TextButton(
    onClick = onClick,
    modifier = modifier,
    contentPadding = PaddingValues(Dimens.twoGridUnit),
){
    when (style) {
        // Primary sets no color, so the label uses the content color that TextButton provides.
        DravoviaButtonStyle.Primary -> Text(
            text = stringResource(textResId),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Secondary overrides that color with the theme's onBackground. Both branches cut long
        // labels to one line ending in an ellipsis.
        DravoviaButtonStyle.Secondary -> Text(
            text = stringResource(textResId),
            color = DravoviaTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@MultiPreview
@Composable
fun DravoviaTextButtonPreview() {
    // DravoviaTheme supplies the theme values the button reads. The preview relies on the Primary
    // default and the app_name label.
    DravoviaTheme {
        DravoviaTextButton(
            textResId = R.string.app_name,
            onClick = {

            },
            modifier = Modifier,
        )
    }
}
