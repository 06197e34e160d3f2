package com.dravovia.app.common.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravovia.app.R

/**
 * Convenience POJO for a Banner.
 *
 * @property iconResourceId Icon resource ID displayed in the Banner.
 * @property textResourceId Text resource ID displayed in the Banner.
 */
data class BannerViewModel(@DrawableRes val iconResourceId: Int, @StringRes val textResourceId: Int) : ListItemViewModel() {
    companion object {
        /**
         * Shared login banner. As a data class, any banner with the same two resource IDs equals
         * it.
         */
        val LOGIN_BANNER_VIEW_MODEL = BannerViewModel(
            R.drawable.vector_ic_favorites_all_devices,
            R.string.login_reasons_text,
        )
    }
}
