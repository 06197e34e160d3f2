/*
 * Draws a single-line search field whose text and writing mode both come from the caller, and
 * forwards every user action to a SearchBarUserInteractions. The field keeps no text of its own:
 * edits go out through onSearchTextChanged, and the caller must pass the new text back in. The
 * isUserWriting flag picks the leading icon and, through a LaunchedEffect, moves focus and the
 * keyboard. Whether the text is empty picks the trailing icon. Four previews pair the writing and
 * submitted modes with empty and long text, using a stub interactions object.
 */
package com.dravovia.app.search.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview

import com.dravovia.app.R
import com.dravovia.app.core.presentation.theme.DravoviaTheme
import com.dravovia.app.search.presentation.presenter.SearchBarUserInteractions
import com.dravovia.app.search.presentation.presenter.SearchUserInteractionsStub

/**
 * The requester and source defaults are remembered so they survive recomposition. A caller can
 * pass its own requester, as the previews do, to request focus from outside; the same requester is
 * used by the clear icon and the effect below.
 */
@Composable
public fun SearchBar(
    text: String,
    isUserWriting: Boolean,
    modifier: Modifier = Modifier,
    userInteractions: SearchBarUserInteractions,
    requester: FocusRequester = remember { FocusRequester() },
    source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // These locals are read during composition because the click lambdas and the LaunchedEffect
    // run outside composition and cannot read them there.
    val focusManager = LocalFocusManager.current
    // This can be null when no software keyboard controller is present, which is why the calls
    // below use ?.
    val localKeyboardController = LocalSoftwareKeyboardController.current

    TextField(
        value = text,
        onValueChange = {
            if (it != text) {
                // Only a value that differs from the current text is forwarded, so an identical
                // value never reaches the caller.
                userInteractions.onSearchTextChanged(it)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .background(DravoviaTheme.colors.primary)
            .focusRequester(requester)
            .testTag(SearchBarTestTags.textField)
            .onFocusChanged {
                // onFocusChanged also fires on losing focus and when first attached, but only
                // gaining focus is reported.
                if (it.hasFocus) {
                    userInteractions.onSearchBarFocused()
                }
            },
        textStyle = DravoviaTheme.typography.bodyLarge,
        colors = getTextFieldColors(),
        leadingIcon = {
            if (isUserWriting.not()) {
                // When the user is not writing, the leading icon is a static search icon with an
                // accessibility label; in writing mode it becomes a clickable back arrow.
                Icon(
                    painter = painterResource(id = R.drawable.vector_ic_search),
                    contentDescription = stringResource(id = R.string.a11y_search),
                    modifier = Modifier.testTag(SearchBarTestTags.searchIcon),
                    tint = DravoviaTheme.colors.onPrimary,
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.vector_ic_arrow_back),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Cancelling only notifies the caller. Dropping focus and hiding the
                            // keyboard happen in the LaunchedEffect once the caller sets
                            // isUserWriting to false.
                            userInteractions.onSearchCancelled()
                        }
                        .testTag(SearchBarTestTags.cancelSearchButton),
                    tint = DravoviaTheme.colors.onPrimary,
                )
            }
        },
        trailingIcon = {
            if (text.isEmpty()) {
                // Empty text shows the barcode scanner button. Any non-empty text, even a single
                // space, shows the clear button instead.
                Icon(
                    painter = painterResource(id = R.drawable.vector_ic_camera),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            userInteractions.onBarcodeScannerClicked()
                        }
                        .testTag(SearchBarTestTags.barcodeScannerButton),
                    tint = DravoviaTheme.colors.onPrimary,
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.vector_ic_clear),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            // Focus and the keyboard are restored before the text is emptied, so
                            // the user stays editing. The icon switches back to the camera only
                            // after the caller applies the empty text and recomposes with text "".
                            requester.requestFocus()
                            localKeyboardController?.show()
                            userInteractions.onSearchTextChanged("")
                        }
                        .testTag(SearchBarTestTags.clearButton),
                    tint = DravoviaTheme.colors.onPrimary,
                )
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            userInteractions.onNewSearch(query = text)
        }),
        singleLine = true,
        placeholder = {
            Text(text = "Search...")
        },
        interactionSource = source,
    )

    // This is keyed on isUserWriting, so it runs on first composition and on each flip of the
    // flag, but not on text changes. For example, going from true to false runs freeFocus, then
    // clearFocus, then hides the keyboard.
    LaunchedEffect(key1 = isUserWriting) {
        if (isUserWriting.not()) {
            requester.freeFocus()
            focusManager.clearFocus()
            localKeyboardController?.hide()
        } else {
            // Entering writing mode focuses the field, which fires onFocusChanged and therefore
            // onSearchBarFocused as well.
            requester.requestFocus()
        }
    }
}

/**
 * The container uses the primary color whether focused or not, matching the background set on the
 * modifier. Because the unfocused indicator also uses primary, the underline is visible only while
 * the field is focused.
 */
@Composable
private fun getTextFieldColors() = TextFieldDefaults.colors(
    focusedContainerColor = DravoviaTheme.colors.primary,
    unfocusedContainerColor = DravoviaTheme.colors.primary,
    focusedPlaceholderColor = DravoviaTheme.colors.searchEditTextIconHintText,
    unfocusedPlaceholderColor = DravoviaTheme.colors.searchEditTextIconHintText,
    cursorColor = DravoviaTheme.colors.onPrimary,
    focusedIndicatorColor = DravoviaTheme.colors.onPrimary,
    unfocusedIndicatorColor = DravoviaTheme.colors.primary,
    focusedLabelColor = DravoviaTheme.colors.secondary,
)

/**
 * Writing mode with empty text renders the back arrow and the camera button.
 */
@Preview(showSystemUi = true, locale = "tr-rTR")
@Composable
private fun SearchBarWritingPreview() {
    DravoviaTheme {
        Surface(modifier = Modifier.fillMaxWidth()) {
            val isUserWriting = true
            val text = ""
            val userInteractions =
                remember(isUserWriting) { SearchUserInteractionsStub() }
            val requester = FocusRequester()
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth(),
                text = text,
                isUserWriting = isUserWriting,
                userInteractions = userInteractions,
                requester = requester,
            )
            // When writing, this requests focus again through the requester shared with SearchBar,
            // keyed on both text and mode.
            LaunchedEffect(text, isUserWriting) {
                if (isUserWriting) {
                    requester.requestFocus()
                }
            }
        }
    }
}

/**
 * Submitted mode with empty text renders the search icon and the camera button; the preview's
 * effect does nothing because isUserWriting is false.
 */
@Preview(showSystemUi = true, locale = "tr-rTR")
@Composable
private fun SearchBarSubmittedPreview() {
    DravoviaTheme {
        Surface(modifier = Modifier.fillMaxWidth()) {
            val isUserWriting = false
            val text = ""
            val userInteractions =
                remember(isUserWriting) { SearchUserInteractionsStub() }
            val requester = FocusRequester()
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth(),
                text = text,
                isUserWriting = isUserWriting,
                userInteractions = userInteractions,
                requester = requester,
            )
            LaunchedEffect(text, isUserWriting) {
                if (isUserWriting) {
                    requester.requestFocus()
                }
            }
        }
    }
}

/**
 * Writing mode with text longer than one line shows how singleLine handles overflow next to the
 * back arrow and the clear button.
 */
@Preview(showSystemUi = true, locale = "tr-rTR")
@Composable
private fun SearchBarWritingLongTermPreview() {
    DravoviaTheme {
        Surface(modifier = Modifier.fillMaxWidth()) {
            val isUserWriting = true
            val text = "deneme deneme deneme deneme deneme deneme deneme "
            val userInteractions =
                remember(isUserWriting) { SearchUserInteractionsStub() }
            val requester = FocusRequester()
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth(),
                text = text,
                isUserWriting = isUserWriting,
                userInteractions = userInteractions,
                requester = requester,
            )
            LaunchedEffect(text, isUserWriting) {
                if (isUserWriting) {
                    requester.requestFocus()
                }
            }
        }
    }
}

/**
 * Submitted mode with long text still shows the clear button, since the trailing icon depends only
 * on whether the text is empty.
 */
@Preview(showSystemUi = true, locale = "tr-rTR")
@Composable
private fun SearchBarSubmittedLongTermPreview() {
    DravoviaTheme {
        Surface(modifier = Modifier.fillMaxWidth()) {
            val isUserWriting = false
            val text = "deneme deneme deneme deneme deneme deneme deneme "
            val userInteractions =
                remember(isUserWriting) { SearchUserInteractionsStub() }
            val requester = FocusRequester()
            SearchBar(
                modifier = Modifier
                    .fillMaxWidth(),
                text = text,
                isUserWriting = isUserWriting,
                userInteractions = userInteractions,
                requester = requester,
            )
            LaunchedEffect(text, isUserWriting) {
                if (isUserWriting) {
                    requester.requestFocus()
                }
            }
        }
    }
}
