/*
 * Builds a retry/cancel alert for connection errors and sends each button to a callback the caller
 * assigns on the fragment before it is shown. TAG is the fixed tag string to show it under.
 */
package com.dravovia.app.common.presentation.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dravovia.app.R

/**
 * Shows a dialog when a connection error happens.
 */
class ConnectionErrorWithRetryDialogFragment : DialogFragment() {

    /**
     * Must be assigned before the retry button is pressed, or reading it throws.
     */
    lateinit var onRetryClicked: () -> Unit
    var onCancelClicked: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.connection_error_title)
            .setCancelable(true)
            .setMessage(R.string.connection_error_message)
            .setPositiveButton(R.string.retry) { dialog, _ ->
                onRetryClicked()
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                onCancelClicked?.invoke()
                dialog.dismiss()
            }
            .create()
        // Taps outside the dialog do not dismiss it, so it closes through the buttons or a cancel
        // such as back.
        alertDialog.setCanceledOnTouchOutside(false)
        return alertDialog
    }

    companion object {

        const val TAG = "ConnectionErrorWithRetryDialogFragment"
    }
}
