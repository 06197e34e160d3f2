/*
 * One page of items together with a nullable number for the following page.
 */
package com.dravovia.app.common.data.model.data

data class DataItemsPage(
    val list: List<DataItem>,
    val nextPage: Int?
)
