/*
 * Shows a privacy-policy consent dialog whose message contains a tappable link, and hands the
 * user's choice back to the caller through two callbacks. The manager keeps the one shown dialog
 * in a field so that hideDialog and destroy can later act on it. Tapping the link records the page
 * name through SettingsTrackingUseCase and then opens the policy URL in WebViewActivity.
 */
package com.dravovia.app.login.presentation.view

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dravovia.app.R
import com.dravovia.app.common.presentation.view.activity.WebViewActivity
import com.dravovia.app.core.utils.HLog
import com.dravovia.app.settings.domain.usecase.SettingsTrackingUseCase
import javax.inject.Inject

class PrivacyPolicyDialogManager @Inject constructor(
    private val settingsTrackingUseCase: SettingsTrackingUseCase,
) {
    /**
     * Holds the last dialog built by showDialog; it is set to null by hideDialog, but only if the
     * dialog is still showing, and always by destroy.
     */
    private var privacyPolicyDialog: AlertDialog? = null

    fun showDialog(
        activity: AppCompatActivity,
        pageName: String,
        onAcceptPolicies: () -> Unit,
        onDeclinePolicies: () -> Unit
    ) {
        privacyPolicyDialog =
            AlertDialog.Builder(activity, R.style.AppTheme_Dialog).apply {
                setTitle(activity.getString(R.string.privacy_policy))
                setMessage(getMessageSpan(activity, pageName))
                setPositiveButton(android.R.string.ok) { _, _ -> onAcceptPolicies() }
                setNegativeButton(android.R.string.cancel) { _, _ -> onDeclinePolicies() }
                // Cancelling the dialog, for example with Back, counts as declining, so the caller
                // is always told one of the two outcomes.
                setOnCancelListener { onDeclinePolicies() }
            }.show()
        // The message view exists only after show() has built the dialog, so this lookup has to
        // come after show().
        val messageTextView =
            privacyPolicyDialog!!.findViewById<TextView>(android.R.id.message)
        messageTextView?.let {
            // Without LinkMovementMethod the ClickableSpan is drawn but does not respond to taps;
            // if the view is missing, the failure is logged and the dialog stays open without a
            // working link.
            it.movementMethod = LinkMovementMethod.getInstance()
        } ?: run {
            HLog.logException(
                IllegalStateException(
                    "Text view in alert dialog not found. It was not possible to set the privacy " +
                            "policy link."
                )
            )
        }
    }

    fun hideDialog() {
        if (privacyPolicyDialog?.isShowing == true) {
            // The dialog is dismissed but not reported as cancelled, so neither callback runs
            // here.
            privacyPolicyDialog?.dismiss()
            privacyPolicyDialog = null
        }
    }

    fun destroy() {
        // Drops the reference without dismissing, so a dialog that is still showing stays on
        // screen.
        privacyPolicyDialog = null
    }

    private fun getMessageSpan(activity: AppCompatActivity, origin: String): Spannable {
        val text = activity.getString(R.string.message_accept_policies_required)
        val linkText = activity.getString(R.string.message_accept_policies_required_link)
        // The link covers the first match of the link text inside the message, for example
        // "privacy policy" inside "Accept the privacy policy" gives start 11 and end 25.
        val startIndex = text.indexOf(linkText)
        val endIndex = startIndex + linkText.length
        return Spannable.Factory.getInstance().newSpannable(text).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyPolicy(activity, origin)
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun openPrivacyPolicy(activity: AppCompatActivity, origin: String) {
        // Origin is the pageName that was passed to showDialog, so each screen is tracked under
        // its own label.
        settingsTrackingUseCase.trackPrivacyPolicyOpened(origin)
        activity.startActivity(
            WebViewActivity.newIntent(
                activity,
                activity.getString(R.string.privacy_policy_url),
                activity.getString(R.string.privacy_policy),
                "privacy_policy_page"
            )
        )
    }
}
