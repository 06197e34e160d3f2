package com.dravovia.app.common.presentation.model

/**
 * A list row with no state that offers a retry after an error.
 */
data object RetryErrorButtonViewModel : ListItemViewModel()
