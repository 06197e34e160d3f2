/*
 * Activity helpers: one opens FullScreenImageActivity for item images, and the others act on the
 * focused view, hiding the soft keyboard or clearing an EditText's focus.
 */
package com.dravovia.app.core.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.dravovia.app.common.presentation.event.ItemImagesViewModel
import com.dravovia.app.common.presentation.view.activity.FullScreenImageActivity

/**
 * Shows [itemImagesViewModel] on full screen.
 *
 * @param itemImagesViewModel The view model containing the item images.
 */
fun Activity.showImagesInFullScreen(itemImagesViewModel: ItemImagesViewModel) {
    startActivity(
        FullScreenImageActivity.newIntent(
            this,
            itemImagesViewModel
        )
    )
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    var view: View? = currentFocus
    // Without a focused view there is no window token, so nothing is hidden.
    if (view != null) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Activity.clearFocusedEditText() {
    // The as? cast yields null when nothing is focused or the focus is not an EditText, and then
    // nothing happens.
    val focusedEditText = currentFocus as? EditText
    focusedEditText?.clearFocus()
}
