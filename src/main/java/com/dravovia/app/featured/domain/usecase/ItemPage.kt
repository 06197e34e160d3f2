/*
 * Pairs one page of items with a nullable next page number.
 */
package com.dravovia.app.featured.domain.usecase

import com.dravovia.app.common.domain.model.DravoviaItem

data class ItemPage(
    val list: List<DravoviaItem>,
    val nextPage: Int?,
)
