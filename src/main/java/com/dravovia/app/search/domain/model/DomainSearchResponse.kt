/*
 * One page of search items, with the next page number and that page's country, both nullable.
 */
package com.dravovia.app.search.domain.model

import com.dravovia.app.common.domain.model.DravoviaItem
import com.dravovia.app.common.domain.model.SearchCountryCode

data class DomainSearchResponse(
    val results: List<DravoviaItem>,
    val nextPage: Int?,
    val nextPageCountryCode: SearchCountryCode?)
