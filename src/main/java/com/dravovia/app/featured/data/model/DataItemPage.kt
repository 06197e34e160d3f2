/*
 * Holds one page of `DataItem` results with the number of the following page.
 */
package com.dravovia.app.featured.data.model

import com.dravovia.app.common.data.model.data.DataItem

data class DataItemPage(
    val list: List<DataItem>,
    val nextPage: Int?
)
