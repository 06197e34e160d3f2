/*
 * The two phases a search term can be in: being written or submitted.
 */
package com.dravovia.app.search.presentation.presenter

enum class SearchTermStateType {

    Writing,

    Submitted
}
