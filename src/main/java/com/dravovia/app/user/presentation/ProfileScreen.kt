/*
 * Renders the user profile page: a scaffold with an up action around a scrolling column that shows
 * the user's image, name and optional email, followed by rows for logging out and opening account
 * settings. It keeps no state of its own. Everything shown comes from the ProfileState passed in,
 * and every tap is forwarded to ProfileUserInteractions. Logout runs through two state flags: the
 * logout row calls onLogoutClicked, the confirmation dialog shows while
 * showLogoutConfirmationDialog is true, and the loading dialog shows while isLoadingLogout is
 * true, so the screen depends on the caller changing those flags.
 */
package com.dravovia.app.user.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dravovia.app.R
import com.dravovia.app.core.presentation.components.DravoviaScaffold
import com.dravovia.app.core.presentation.components.LoadingDialog
import com.dravovia.app.core.presentation.components.SimpleDialog
import com.dravovia.app.core.presentation.theme.Dimens
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.settings.presentation.model.SettingRowRendererModel
import com.dravovia.app.settings.presentation.view.fragment.SettingsRow

@Composable
fun ProfileScreen(
    state: ProfileState,
    userInteractions: ProfileUserInteractions,
) {

    // The scaffold's padding values are handed to the content so the column is inset by the
    // scaffold's bars instead of drawing under them.
    DravoviaScaffold(
        titleResourceId = R.string.profile_title,
        onUpClicked = userInteractions::onUpClicked,
    ) { paddingValues ->
        ProfileScreenContent(
            state = state,
            interactions = userInteractions,
            modifier = Modifier.padding(paddingValues)
        )
    }

    // The dialogs sit outside the scaffold and are checked independently, so both appear together
    // if both flags are true.
    if (state.showLogoutConfirmationDialog) {
        // The logout string serves as both the title and the confirm button label.
        SimpleDialog(
            titleResId = R.string.logout_menu_text,
            textResId = R.string.logout_confirmation_message,
            onDialogDismissed = userInteractions::onLogoutCancelled,
            onDialogConfirmed = userInteractions::onLogoutConfirmed,
            confirmButtonResId = R.string.logout_menu_text,
        )
    }

    if (state.isLoadingLogout) {
        LoadingDialog()
    }
}

@Composable
fun ProfileScreenContent(
    state: ProfileState,
    interactions: ProfileUserInteractions,
    modifier: Modifier = Modifier
) {
    // Padding comes before verticalScroll, so the top gap stays fixed outside the scrolled area
    // rather than scrolling away with the content.
    Column(
        modifier
            .fillMaxSize()
            .padding(top = Dimens.fiveGridUnit)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the width is fixed here, and the shadow takes a circular outline with one grid unit
        // of elevation.
        ProfileImage(
            state.user.imageUrl,
            modifier = Modifier
                .width(Dimens.twentyGridUnit)
                .shadow(
                    elevation = Dimens.oneGridUnit,
                    shape = CircleShape,
                )
                .testTag(ProfileScreenTestTags.profileImageTag),
        )
        ProfileHeader(
            state.user.name,
            state.user.email,
        )
        // The spacer separates the header from the divider-framed list of rows below.
        Spacer(Modifier.height(Dimens.fiveGridUnit))
        HorizontalDivider(color = DravoviaTheme.colors.fullHorizontalDivider)
        // Each row gets a new anonymous Tag object on every composition, and its click lambda only
        // forwards to the interactions.
        SettingsRow(
            SettingRowRendererModel(
                object : SettingRowRendererModel.Tag {},
                stringResource(R.string.logout_menu_text),
            ),
            { interactions.onLogoutClicked() },
        )
        HorizontalDivider(color = DravoviaTheme.colors.fullHorizontalDivider)
        SettingsRow(
            SettingRowRendererModel(
                object : SettingRowRendererModel.Tag {},
                stringResource(R.string.account_settings_title),
            ),
            { interactions.onAccountSettingsClicked() },
        )
        HorizontalDivider(color = DravoviaTheme.colors.fullHorizontalDivider)
    }
}

/**
 * The name is always shown, while the email line is left out when the value is null. Centering
 * comes from TextAlign.Center on full-width text, not from the column's Start alignment.
 */
@Composable
fun ProfileHeader(
    name: String,
    email: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.threeGridUnit),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(ProfileScreenTestTags.profileUserNameTag),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
        )

        // Only null is skipped here, so an empty string still produces a padded, blank line.
        if (email != null) {
            Text(
                text = email,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.oneGridUnit)
                    .testTag(ProfileScreenTestTags.profileEmailTag),
                color = DravoviaTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}


@Preview
@Composable
fun ProfileScreenPreview() {
    DravoviaTheme {
    }
}

@Preview
@Composable
fun ProfileScreenLogoutDialogPreview() {
    DravoviaTheme {
    }
}

@Preview
@Composable
fun ProfileScreenLoadingPreview() {
    DravoviaTheme {
    }
}
