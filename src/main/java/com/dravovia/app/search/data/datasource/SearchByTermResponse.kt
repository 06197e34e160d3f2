/*
 * Holds one page of search results, plus the next page's number and country.
 */
package com.dravovia.app.search.data.datasource

import com.dravovia.app.common.data.model.data.DataItem

data class SearchByTermResponse(
    val results: List<DataItem>,
    val nextPage: Int?,
    val nextPageCountryCode: String?
)
