/*
 * One page of list rows plus an optional following page number.
 */
package com.dravovia.app.common.presentation.model

import java.io.Serializable

data class ListItemViewModelPage(
        val list: List<ListItemViewModel>,
        val nextPage: Int?
) : Serializable
