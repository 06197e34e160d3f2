package com.dravovia.app.favorites.data.repository

/**
 * Calculates the page to load next in the case of an authorized user.
 */
class AuthNextPageCalculator {
    fun calculateAuthNextPage(
        totalLocalItems: Int,
        totalLocalUpdatedItems: Int,
        itemsPerPage: Int,
    ): Int {
        // Integer division counts only full pages. For example, 25 updated items at 10 per page
        // gives 2, so the next page is 3.
        val freshPagesAfterSync = totalLocalUpdatedItems / itemsPerPage
        return if (totalLocalItems > 0) 1 + freshPagesAfterSync else 1
    }
}
