package com.dravovia.app.search.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.search.presentation.presenter.SearchBarUserInteractions
import com.dravovia.app.search.presentation.presenter.SearchTermState
import com.dravovia.app.search.presentation.presenter.SearchTermStateType

@Composable
fun SearchTopBar(
    searchTermState: SearchTermState,
    userInteractions: SearchBarUserInteractions,
    modifier: Modifier = Modifier
) {
    TopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null current term is shown as empty text. The bar is expanded only while the
                // state type is Writing.
                SearchBar(
                    submittedTerm = searchTermState.currentTerm ?: "",
                    expanded = searchTermState.type == SearchTermStateType.Writing,
                    modifier = modifier,
                    userInteractions = userInteractions
                )
            }
        }
    )
}

/**
 * Preview of the expanded bar. Every interaction is a no-op because previews have no presenter.
 */
@DravoviaPreviews
@Composable
private fun SearchTopBarWritingPreview() {
    DravoviaTheme {
        SearchTopBar(
            searchTermState = SearchTermState.initialState().copy(type = SearchTermStateType.Writing),
            userInteractions = object : SearchBarUserInteractions {
                override fun onTextChanged(text: String) {}
                override fun onSubmitTextButtonClick() {}
                override fun onSuggestionClick(suggestion: Suggestion) {}
                override fun onClearTextButtonClick() {}
                override fun onLaunchBarcodeScannerButtonClick() {}
                override fun onBackAfterSearchedButtonClick() {}
                override fun onBackWhileSearchingButtonClick() {}
                override fun onTextFieldGotFocus() {}
                override fun onTextFieldLostFocus() {}
            }
        )
    }
}

@DravoviaPreviews
@Composable
private fun SearchTopBarSubmittedPreview() {
    DravoviaTheme {
        SearchTopBar(
            searchTermState = SearchTermState.initialState().copy(),
            userInteractions = object : SearchBarUserInteractions {
                override fun onTextChanged(text: String) {}
                override fun onSubmitTextButtonClick() {}
                override fun onSuggestionClick(suggestion: Suggestion) {}
                override fun onClearTextButtonClick() {}
                override fun onLaunchBarcodeScannerButtonClick() {}
                override fun onBackAfterSearchedButtonClick() {}
                override fun onBackWhileSearchingButtonClick() {}
                override fun onTextFieldGotFocus() {}
                override fun onTextFieldLostFocus() {}
            }
        )
    }
}
