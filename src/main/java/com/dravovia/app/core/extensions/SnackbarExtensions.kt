package com.dravovia.app.core.extensions

import com.google.android.material.snackbar.Snackbar

/**
 * Shows the [Snackbar] and returns it
 */
fun Snackbar.display(): Snackbar {
    // Returning the same instance lets a call chain show and keep it.
    show()
    return this
}
