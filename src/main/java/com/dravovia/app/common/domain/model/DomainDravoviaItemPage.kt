/*
 * One page of items with a nullable next-page number, serializable as a unit.
 */
package com.dravovia.app.common.domain.model

import java.io.Serializable

data class DomainDravoviaItemPage(
    val list: List<DravoviaItem>,
    val nextPage: Int?
) : Serializable
