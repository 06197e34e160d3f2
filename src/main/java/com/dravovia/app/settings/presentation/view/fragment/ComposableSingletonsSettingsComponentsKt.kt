/*
 * Holds five composable lambdas as fields, each rendering one settings component with fixed sample
 * data. These are a settings row with a single selected option, the same row with a multi-line
 * option, a row skeleton, and an account row with isLoggedIn false and then true. The lambdas
 * share no state, and every onClick is an empty lambda, so clicking does nothing. They are
 * internal, so code outside the module cannot reach them.
 */
package com.dravovia.app.settings.presentation.view.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dravovia.app.R
import com.dravovia.app.settings.presentation.model.AccountRowRendererModel
import com.dravovia.app.settings.presentation.model.SettingRowRendererModel
import com.dravovia.app.settings.presentation.model.SettingsTag

/**
 * Each val is set once when the object is first used, so every read returns that same lambda
 * instance. The MagicNumber suppression covers every member of the object.
 */
@Suppress("MagicNumber")
object ComposableSingletonsSettingsComponentsKt {
  /** @suppress */
  internal val lambda_1: @Composable () -> Unit = {
    SettingsRow(
        settingModel = SettingRowRendererModel(
            settingTag = SettingsTag.COUNTRY_PRICES_SELECTION,
            settingTitle =
                stringResource(R.string.choose_language_title),
            selectedOption =
                stringResource(R.string.spanish)
        ),
        onClick = {
        }
    )
  }

  /** @suppress */
  internal val lambda_2: @Composable () -> Unit = {
    SettingsRow(
        settingModel = SettingRowRendererModel(
            settingTag = SettingsTag.COUNTRY_PRICES_SELECTION,
            settingTitle =
                stringResource(R.string.choose_language_title),
            selectedOption = """
              Spanish
              Italian
              German
              French
            """.trimIndent()
        ),
        onClick = {
        }
    )
  }

  /** @suppress */
  internal val lambda_3: @Composable () -> Unit = {
    SettingsRowSkeleton()
  }

  /** @suppress */
  internal val lambda_4: @Composable () -> Unit = {
    AccountInfoRow(
        accountInfoModel = AccountRowRendererModel(
            displayName =
                "Ron Swanson",
            email =
                "ron.swanson@parksRecreation.com",
            imageUri =
                null
        ),
        isLoggedIn = false,
        onClick = {
        }
    )
  }

  /** @suppress */
  internal val lambda_5: @Composable () -> Unit = {
    AccountInfoRow(
        accountInfoModel = AccountRowRendererModel(
            displayName =
                "Ron Swanson",
            email =
                "ron.swanson@parksRecreation.com",
            imageUri =
                null
        ),
        isLoggedIn = true,
        onClick = {
        }
    )
  }
}
