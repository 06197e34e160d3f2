/*
 * Shows the given text, or sets GONE for null; empty strings stay visible.
 */
package com.dravovia.app.core.extensions

import android.view.View
import android.widget.TextView

fun TextView.setTextOrHide(text: String?) {
    if (text != null) {
        visibility = View.VISIBLE
        setText(text)
    } else {
        visibility = View.GONE
    }
}
