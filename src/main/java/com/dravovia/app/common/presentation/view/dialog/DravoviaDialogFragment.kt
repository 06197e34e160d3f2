/*
 * Shows a generic two-button alert whose title, message and button labels are string resource ids
 * passed to newInstance. The ids travel in the fragment's arguments bundle and are read lazily the
 * first time onCreateDialog touches them. The two click callbacks are stored directly on the
 * instance instead. Callers should build it only through newInstance, since that is where both the
 * arguments and the positive callback are filled.
 */
package com.dravovia.app.common.presentation.view.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class DravoviaDialogFragment : DialogFragment() {

    /**
     * Each lazy id resolves once, on its first read inside onCreateDialog, through
     * getArgumentOrThrow.
     */
    private val titleResId: Int by lazy { getArgumentOrThrow(TITLE_ARGUMENT_KEY) }
    private val messageResId: Int by lazy { getArgumentOrThrow(MESSAGE_ARGUMENT_KEY) }
    private val positiveButtonResId: Int by lazy { getArgumentOrThrow(POSITIVE_BUTTON_ARGUMENT_KEY) }
    private val negativeButtonResId: Int by lazy { getArgumentOrThrow(NEGATIVE_BUTTON_ARGUMENT_KEY) }
    /**
     * Only newInstance sets this, so a fragment created any other way throws on a positive click.
     */
    private lateinit var onPositiveButtonClicked: () -> Unit
    private var onNegativeButtonClicked: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(titleResId)
            .setCancelable(true)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonResId) { _, _ -> onPositiveButtonClicked() }
            .setNegativeButton(negativeButtonResId) { _, _ -> onNegativeButtonClicked?.invoke() }
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
            }

    /**
     * Throws only when the whole arguments bundle is null. If the bundle exists but lacks the key,
     * getInt returns 0 instead.
     */
    private fun getArgumentOrThrow(key: String): Int {
        return arguments?.getInt(key) ?: throw IllegalStateException("Error when retrieving argument $key. ")
    }

    companion object {

        private const val TITLE_ARGUMENT_KEY = "TITLE"
        private const val MESSAGE_ARGUMENT_KEY = "MESSAGE"
        private const val NEGATIVE_BUTTON_ARGUMENT_KEY = "NEGATIVE_BUTTON"
        private const val POSITIVE_BUTTON_ARGUMENT_KEY = "POSITIVE_BUTTON"

        /**
         * Omitting negativeButtonResId labels the negative button with the platform cancel string.
         * Passing null for onNegativeButtonClicked makes that button just close the dialog.
         */
        fun newInstance(
            @StringRes titleResId: Int,
            @StringRes messageResId: Int,
            @StringRes positiveButtonResId: Int,
            @StringRes negativeButtonResId: Int = android.R.string.cancel,
            onPositiveButtonClicked: () -> Unit,
            onNegativeButtonClicked: (() -> Unit)?
        ): DravoviaDialogFragment {
            val fragment = DravoviaDialogFragment()
            val args = Bundle().apply {
                putInt(TITLE_ARGUMENT_KEY, titleResId)
                putInt(MESSAGE_ARGUMENT_KEY, messageResId)
                putInt(NEGATIVE_BUTTON_ARGUMENT_KEY, negativeButtonResId)
                putInt(POSITIVE_BUTTON_ARGUMENT_KEY, positiveButtonResId)
            }
            fragment.arguments = args
            fragment.onPositiveButtonClicked = onPositiveButtonClicked
            fragment.onNegativeButtonClicked = onNegativeButtonClicked
            return fragment
        }
    }
}
