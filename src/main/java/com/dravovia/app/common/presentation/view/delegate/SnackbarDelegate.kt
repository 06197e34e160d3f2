/*
 * Defines how to show a lasting or a quick snackbar, from text or from a string resource, and how
 * to hide it again.
 */
package com.dravovia.app.common.presentation.view.delegate

import androidx.annotation.StringRes

interface SnackbarDelegate {

    fun showMessageSnackbar(message: String)

    fun showMessageSnackbar(@StringRes messageResourceId: Int)

    fun showQuickMessageSnackbar(message: String)

    fun showQuickMessageSnackbar(@StringRes messageResourceId: Int)

    fun hideSnackbar()
}
