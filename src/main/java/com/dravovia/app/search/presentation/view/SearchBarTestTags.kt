/*
 * Holds the tag strings that SearchBar attaches with testTag so UI tests can locate the field and
 * each icon.
 */
package com.dravovia.app.search.presentation.view

object SearchBarTestTags {
    // SearchBar tags
    const val textField = "SearchBarTextField"
    const val barcodeScannerButton = "SearchBarBarcodeScannerButton"
    const val clearButton = "SearchClearButton"
    const val searchIcon = "SearchIcon"
    val cancelSearchButton = "CancelSearchButton"
}
