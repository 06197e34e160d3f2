/*
 * Draws the Settings screen from a SettingsState. A list state is first turned into row models
 * with mapToViewModelList using the current Context. Each model is then drawn in a LazyColumn by
 * SettingsScreenRowWithDivider, which picks the row composable from the model's type and adds a
 * divider below it. A skeleton state instead draws ten placeholder rows with dividers, and three
 * previews show the anonymous, logged-in and skeleton cases.
 */
package com.dravovia.app.settings.presentation.view.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.login.domain.model.User
import com.dravovia.app.settings.domain.model.Currency
import com.dravovia.app.settings.presentation.model.AccountRowRendererModel
import com.dravovia.app.settings.presentation.model.LoadingAccountRowRendererModel
import com.dravovia.app.settings.presentation.model.LoginState
import com.dravovia.app.settings.presentation.model.SettingRowRendererModel
import com.dravovia.app.settings.presentation.model.SettingsListViewModel
import com.dravovia.app.settings.presentation.model.SettingsState
import com.dravovia.app.settings.presentation.model.mapToViewModelList
import com.dravovia.app.settings.presentation.model.toLanguageSelected

/**
 * Entry point for the Settings screen
 */
@Composable
fun SettingsScreen(
    state: SettingsState,
    onSettingRowClicked: ((SettingRowRendererModel) -> Unit),
    onProfileClicked: () -> Unit,
) {
    // Only the two state types handled here produce any UI, and each one builds its own layout.
    when (state) {
        is SettingsState.SettingsListState -> {
            // The Context is read here because the mapping needs it to build the row models.
            val context = LocalContext.current
            // This call is not wrapped in remember, so the list is mapped again every time this
            // branch recomposes.
            val mappedState = state.mapToViewModelList(context)
            LazyColumn {
                // Rows are keyed only by their position, so inserting or removing a row shifts
                // which model each item index shows.
                items(mappedState.size) { index ->
                    val model = mappedState[index]
                    SettingsScreenRowWithDivider(
                        model = model,
                        onSettingRowClicked = onSettingRowClicked,
                        onProfileClicked = onProfileClicked
                    )
                }
            }
        }
        is SettingsState.SettingsSkeleton -> {
            // A fixed number of placeholder rows, laid out in a plain Column.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                repeat(10){
                    SettingsRowSkeleton()
                    // The divider follows every placeholder, including the last one, which matches
                    // the real rows where each row carries its own divider.
                    HorizontalDivider(color = DravoviaTheme.colors.fullHorizontalDivider)
                }
            }
        }
    }

}

@Composable
internal fun SettingsScreenRowWithDivider(
    model: SettingsListViewModel,
    onSettingRowClicked: (SettingRowRendererModel) -> Unit,
    onProfileClicked: () -> Unit,
) {
    // The row and its divider share one Column, so each lazy item draws both together.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        when (model) {
            is AccountRowRendererModel -> {
                AccountInfoRow(accountRowModel = model, onClick = onProfileClicked)
            }
            is LoadingAccountRowRendererModel -> {
                // The loading row reuses the SKELETON model with isLoading set and a no-op click,
                // so taps do nothing until the account data arrives.
                AccountInfoRow(accountRowModel = AccountRowRendererModel.SKELETON, isLoading = true, onClick = {})
            }
            is SettingRowRendererModel -> {
                SettingsRow(
                    settingRowModel = model,
                    onClick = onSettingRowClicked
                )
            }
        }
        HorizontalDivider(color = DravoviaTheme.colors.fullHorizontalDivider)
    }
}


/**
 * Both list previews share this state, and the logged-in preview changes only loginState.
 */
private val previewSettingsListState = SettingsState.SettingsListState(
    SearchCountryCode.UK.toLanguageSelected(), Currency.EUR, emptyList(), emptyList(), emptyList(), emptyList(),
    LoginState.Anonymous, false, false, false, false
)

@Preview
@Composable
fun SettingsScreenAnonymousPreview() = DravoviaTheme {
    SettingsScreen(
        state = previewSettingsListState,
        onSettingRowClicked = {},
        onProfileClicked = {})
}

@Preview
@Composable
fun SettingsScreenAuthPreview() = DravoviaTheme {
    // copy keeps every other field the same and swaps only the login state to a signed-in sample
    // user.
    SettingsScreen(
        state = previewSettingsListState.copy(
            loginState = LoginState.LoggedIn(User(id = "", name = "sample_user", email = null, imageUrl = null))
        ),
        onSettingRowClicked = {},
        onProfileClicked = {})
}

@Preview
@Composable
fun SettingsScreenSkeletonPreview() = DravoviaTheme {
    SettingsScreen(
        state = SettingsState.SettingsSkeleton,
        onSettingRowClicked = {},
        onProfileClicked = {})
}
