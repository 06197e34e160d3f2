/*
 * Shows snackbars with white text on the given view and keeps the result of display() so that
 * hideSnackbar can dismiss it later and clear the reference. Each show call overwrites the stored
 * snackbar. The overloads that take a resource id resolve the string through the view's context
 * and then forward to the string versions.
 */
package com.dravovia.app.common.presentation.view.delegate

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.dravovia.app.core.extensions.display

class DravoviaSnackbarDelegate(private val view: View) : SnackbarDelegate {

    private var snackbar: Snackbar? = null

    override fun showMessageSnackbar(message: String) {
        // An indefinite snackbar stays on screen until it is dismissed, for example through
        // hideSnackbar.
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setTextColor(
                ContextCompat.getColor(view.context, android.R.color.white)
            )
            .display()
    }

    override fun showMessageSnackbar(messageResourceId: Int) {
        val message = view.context.getString(messageResourceId)

        showMessageSnackbar(message)
    }

    override fun showQuickMessageSnackbar(message: String) {
        snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setTextColor(
                ContextCompat.getColor(view.context, android.R.color.white)
            )
            .display()
    }

    override fun showQuickMessageSnackbar(messageResourceId: Int) {
        val message = view.context.getString(messageResourceId)

        showQuickMessageSnackbar(message)
    }

    override fun hideSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }
}
