/*
 * Builds a string key for each list item from its runtime class name, adding an identifying value
 * for the item kinds that can appear more than once in a list.
 */
package com.dravovia.app.common.presentation.view

import com.dravovia.app.common.presentation.model.BannerViewModel
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ListHeaderViewModel
import com.dravovia.app.common.presentation.model.ListItemViewModel
import com.dravovia.app.common.presentation.model.RetryErrorButtonViewModel
import com.dravovia.app.common.presentation.model.SearchSuggestionViewModel
import com.dravovia.app.common.presentation.model.SearchTermLinkViewModel

object ListKeyGenerator {
    /**
     * Banner and retry items get the bare class name, so two of the same kind share a key.
     * Suggestion and term text is lowercased with spaces turned to underscores, so a suggestion
     * "Red Shoes" gives the class name followed by "-red_shoes".
     */
    fun getKeyForItem(item: ListItemViewModel): String = when (item) {
        is BannerViewModel, is RetryErrorButtonViewModel -> item::class.java.name
        is DravoviaItemViewModel -> item::class.java.name + "-" + item.id
        is ListHeaderViewModel -> item::class.java.name + "-" + item.textResourceId
        is SearchSuggestionViewModel ->
            item::class.java.name + "-" + item.suggestion.lowercase().replace(" ", "_")
        is SearchTermLinkViewModel ->
            item::class.java.name + "-" + item.term.lowercase().replace(" ", "_")
    }
}
