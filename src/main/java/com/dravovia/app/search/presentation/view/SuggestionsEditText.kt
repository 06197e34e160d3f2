/*
 * An autocomplete text field that keeps its own guess of whether the soft keyboard is open, so the
 * back key can close the keyboard and stop there. Focus and clicks set the flag, picking a
 * suggestion clears it, and onKeyPreIme reads it.
 */
package com.dravovia.app.search.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.dravovia.app.core.utils.HLog

class SuggestionsEditText : AppCompatAutoCompleteTextView {
    /**
     * The flag is inferred from focus, clicks and item picks, not queried from the input method,
     * so it can differ from the real keyboard state.
     */
    private var keyboardShowing: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun setKeyboardShowing(value: Boolean) {
        HLog.i(TAG, "Keyboard changed to visible: $value")
        keyboardShowing = value
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        setKeyboardShowing(focused)
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun performClick(): Boolean {
        setKeyboardShowing(true)
        return super.performClick()
    }

    override fun setOnItemClickListener(l: AdapterView.OnItemClickListener?) {
        // Wraps the caller's listener so that choosing a suggestion clears the flag before the
        // caller runs. A null listener is passed on as null.
        super.setOnItemClickListener(l?.let {
            AdapterView.OnItemClickListener { parent, view, position, id ->
                setKeyboardShowing(false)
                l.onItemClick(parent, view, position, id)
            }
        })
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // If the flag is set, a back ACTION_DOWN hides the keyboard and is consumed. Any other
        // back event while the flag is set, such as a null event, only clears the flag and then
        // goes to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN && keyboardShowing) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(windowToken, 0)
            setKeyboardShowing(false)
            true
        } else if (keyCode == KeyEvent.KEYCODE_BACK && keyboardShowing) {
            setKeyboardShowing(false)
            super.onKeyPreIme(keyCode, event)
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }

    companion object {
        private const val TAG = "SuggestionsEditText"
    }
}
