/*
 * Adds search behaviour to the toolbar it delegates to: an autocomplete field, a right button that
 * switches between camera and clear, and show/hide of the search app bar. Typed text reaches
 * onSearchTextChanged only while the field has focus and no suggestion completion is running. The
 * keyboard's done action goes to onNewSearch, and a tapped suggestion goes to
 * onNewSearchFromSuggestion. All views come from getView() of the delegated toolbar, init wires
 * the listeners, and removeListener detaches them.
 */
package com.dravovia.app.common.presentation.view.delegate

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovia.app.R
import com.dravovia.app.common.presentation.view.adapter.AutocompleteAdapter
import com.dravovia.app.core.extensions.hasText
import com.dravovia.app.core.extensions.hide
import com.dravovia.app.core.extensions.hideKeyboard
import com.dravovia.app.core.extensions.show
import com.dravovia.app.search.presentation.view.SuggestionsEditText

/**
 * Used to customize the toolbar to add autocomplete and barcode scanner support for the search
 *
 */
class DravoviaSearchToolbarDelegate(private val activity: AppCompatActivity,
									 private val onSearchTextChanged: (String) -> Unit,
									 private val onNewSearch: (String) -> Unit,
									 private val onNewSearchFromSuggestion: (String) -> Unit,
									 private val onBarcodeScannerClicked: () -> Unit)
	: ToolBarDelegate by DravoviaToolbarDelegate(activity) {

	/**
	 * Assigned during init by configureEditTextTextChangeListeners; removeListener depends on that
	 * having happened.
	 */
	private lateinit var textWatcher: TextWatcher
	private val autocompleteAdapter = AutocompleteAdapter(activity, R.layout.view_search_autocomplete_row)
	/**
	 * These initialisers run before the init block below, so the configure methods find the views
	 * already bound.
	 */
	private val searchEditText: SuggestionsEditText = getView().findViewById(R.id.autoCompleteTextView_searchToolbar_search)
	private val rightButton: ImageView = getView().findViewById(R.id.imageView_searchToolbar_rightButton)
	private val appBar: View = getView().findViewById(R.id.appBarLayout_search)

	init {
		configureEditTextTextChangeListeners()
		configureEditTextAutocompleteAdapter()
		configureEditTextRightButton()
	}

	fun hideSearchToolbar() {
		appBar.hide()
	}

	fun showSearchToolbar() {
		appBar.show()
	}

	fun setSearchText(searchText: String) {
		// Skips unchanged text so the watcher is not triggered again for the same value.
		if (searchEditText.text.toString() != searchText) {
			updateTextClearingFocusDuringChange(searchEditText, searchText)
		}
	}

	fun setSearchSuggestions(suggestions: List<String>) {
		autocompleteAdapter.setSuggestions(suggestions)
		autocompleteAdapter.notifyDataSetChanged()
	}

	fun hideSuggestions() {
		// Clears and notifies only when suggestions are showing, avoiding needless adapter
		// refreshes.
		if (autocompleteAdapter.count > 0) {
			autocompleteAdapter.setSuggestions(emptyList())
			autocompleteAdapter.notifyDataSetChanged()
		}
	}

	fun removeListener() {
		searchEditText.setOnEditorActionListener(null)
		searchEditText.removeTextChangedListener(textWatcher)
		searchEditText.onItemClickListener = null
	}

	private fun configureEditTextTextChangeListeners() {
		textWatcher = object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				s?.let {
					it.toString()?.let {
						// True while a chosen suggestion replaces the text, so that replacement is
						// not reported as typing.
						val isPerformingCompletion = searchEditText.isPerformingCompletion
						if (searchEditText.hasFocus() && !isPerformingCompletion) {
							onSearchTextChanged(it)
						}
						// The icon follows every text change, even when the change is not
						// reported.
						updateRightButtonIcon(it)
					}
				}

			}
		}

		val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				searchEditText.text?.toString()?.let { onNewSearch(it) }
			}
			// Returning false leaves the event unconsumed.
			false
        }

		// Attached in a posted runnable, so text set before it runs is not reported; the icon is
		// then synced to whatever text is present at that time.
		searchEditText.post {
			searchEditText.addTextChangedListener(textWatcher)
			searchEditText.setOnEditorActionListener(onEditorActionListener)
			searchEditText.text?.toString()?.let {
				updateRightButtonIcon(it)
			}
		}
	}

	private fun configureEditTextAutocompleteAdapter() {
		searchEditText.setOnItemClickListener { _, _, position, _ ->
			val text = autocompleteAdapter.getItem(position)
			// An empty suggestion is ignored, so the keyboard stays open and no search starts.
			if (text.isNotEmpty()) {
				activity.hideKeyboard()
				onNewSearchFromSuggestion(text)
			}
		}
		searchEditText.threshold = 2 //Start searching after 2 chars
		searchEditText.setAdapter(autocompleteAdapter)
	}

	private fun configureEditTextRightButton() {
		rightButton.setOnClickListener {
			if (searchEditText.hasText()) {
				// Clearing fires the watcher, which switches the icon back to the camera.
				searchEditText.setText("")
			} else {
				onBarcodeScannerClicked()
			}
		}
		rightButton.setImageResource(R.drawable.vector_ic_camera)
	}

	private fun updateRightButtonIcon(text: String) {
		rightButton.setImageResource(if (text.isEmpty()) R.drawable.vector_ic_camera else R.drawable.vector_ic_clear)
	}

	/**
	 * Clearing focus makes the watcher's hasFocus check fail, so programmatic text is not sent to
	 * onSearchTextChanged. For example, a focused field set to "milk" reports nothing and then
	 * regains focus.
	 */
	private fun updateTextClearingFocusDuringChange(editText: EditText, text: String) {
		val hasFocus = editText.hasFocus()
		if (hasFocus) {
			editText.clearFocus()
		}
		editText.setText(text)
		if (hasFocus) {
			editText.requestFocus()
		}
	}
}
