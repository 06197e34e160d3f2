/*
 * Turns the register checkbox label into text in which only the link phrase is clickable. A tap on
 * that phrase records a privacy-policy tracking event for the given page. It then opens the
 * privacy policy URL in the in-app web view.
 */
package com.dravovia.app.login.presentation.view

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovia.app.R
import com.dravovia.app.common.presentation.view.activity.WebViewActivity
import com.dravovia.app.settings.domain.usecase.SettingsTrackingUseCase
import javax.inject.Inject

class ConfirmPrivacyPolicyCheckboxHelper @Inject constructor(
    private val settingsTrackingUseCase: SettingsTrackingUseCase
) {
    fun configurePrivacyPolicyCheckbox(
        activity: AppCompatActivity,
        privacyPolicyTextView: TextView,
        pageName: String
    ) {
        val textPrivacyPolicyCheckbox = activity.getString(R.string.text_register_checkbox)
        val privacyPolicyCheckboxLink =
            activity.getString(R.string.text_register_checkbox_link)

        // The phrase is found by its first occurrence in the label, and the span's end is
        // exclusive. For example, a link of length 8 found at index 10 gives a clickable range of
        // 10 to 18.
        val privacyPolicyStart = textPrivacyPolicyCheckbox.indexOf(privacyPolicyCheckboxLink)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicyCheckboxLink.length

        val spannable = Spannable.Factory.getInstance().newSpannable(textPrivacyPolicyCheckbox)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyPolicy(activity, pageName)
                }
            },
            privacyPolicyStart,
            privacyPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        privacyPolicyTextView.text = spannable
        // Without LinkMovementMethod the span would still be drawn, but taps would not reach
        // ClickableSpan.onClick.
        privacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openPrivacyPolicy(activity: AppCompatActivity, pageName: String) {
        // Tracking uses the caller's pageName, while the web view is given its own fixed page
        // name.
        settingsTrackingUseCase.trackPrivacyPolicyOpened(pageName)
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
