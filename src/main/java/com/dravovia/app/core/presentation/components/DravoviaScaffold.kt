/*
 * Wraps the Material 3 Scaffold with a top app bar. The bar shows a string-resource title in the
 * theme's titleLarge style and casts a half-grid-unit shadow. It shows an up icon only when an up
 * callback is passed. The previews render it with the app name, with and without that icon.
 */
package com.dravovia.app.core.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dravovia.app.R
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme

/**
 * The modifier argument goes to the top bar, not the Scaffold, together with its shadow. OptIn is
 * needed because TopAppBar is experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DravoviaScaffold(
    @StringRes titleResourceId: Int,
    modifier: Modifier = Modifier,
    onUpClicked: (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit
) = Scaffold(
    topBar = {
        TopAppBar(
            title = {
                Text(
                    stringResource(titleResourceId),
                    style = DravoviaTheme.typography.titleLarge
                )
            },
            modifier = modifier.shadow(Dimens.halfGridUnit),
            navigationIcon =
            {
                if (onUpClicked != null) {
                    // A null onUpClicked leaves navigationIcon empty, so no up icon appears.
                    TopBarIcon.UpIcon(onUpClicked = onUpClicked)
                }
            }
        )
    },
    content = content
)

@Preview
@Composable
fun DravoviaScaffoldPreview() = DravoviaTheme {
    // An empty content lambda is passed, so only the top bar is drawn.
    DravoviaScaffold(titleResourceId = R.string.app_name) {}
}

@Preview
@Composable
fun DravoviaScaffoldUpEnabledPreview() = DravoviaTheme {
    DravoviaScaffold(
        titleResourceId = R.string.app_name,
        onUpClicked = {}
    ) {}
}
