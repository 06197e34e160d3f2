package com.dravovia.app.common.presentation.model

/**
 * List row carrying the text of one search suggestion.
 */
data class SearchSuggestionViewModel(
        val suggestion: String
): ListItemViewModel()
