package com.dravovia.app.common.presentation.model

/**
 * List row holding one search term, shown as a link.
 */
data class SearchTermLinkViewModel(
        val term: String
) : ListItemViewModel()
