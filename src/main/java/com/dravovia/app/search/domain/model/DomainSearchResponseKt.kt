/*
 * Converts a data-layer search response into the domain model, with the items supplied by the
 * caller.
 */
@file:JvmName("DomainSearchResponseKt")

package com.dravovia.app.search.domain.model

import com.dravovia.app.common.domain.model.DravoviaItem
import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.search.data.datasource.SearchByTermResponse

fun SearchByTermResponse.toDomain(results: List<DravoviaItem>): DomainSearchResponse {
    return DomainSearchResponse(
        results,
        this.nextPage,
        this.nextPageCountryCode?.let {
            // Only a non-null next-page code is looked up; a null code stays null.
            SearchCountryCode.getCountryWithCountryCode(it)
        })
}
