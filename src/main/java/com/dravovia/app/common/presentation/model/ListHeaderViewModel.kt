/*
 * List row that shows a section header from a string resource.
 */
package com.dravovia.app.common.presentation.model

import androidx.annotation.StringRes

data class ListHeaderViewModel(
        @StringRes val textResourceId: Int
) : ListItemViewModel()
