/*
 * Requests in-app review info from the Play review API and, on success, launches the review flow
 * on the host activity, then calls the callback when that flow completes.
 */
package com.dravovia.app.core.extensions

import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.dravovia.app.core.utils.HLog

fun Fragment.openInAppReviewDialog(onDialogMaybeShown: () -> Unit) {
    // Returns without doing anything while the fragment is detached.
    val context = context ?: return
    val activity = activity ?: return

    try {
        val reviewManager = ReviewManagerFactory.create(context)
        val requestFlow = reviewManager.requestReviewFlow()
        requestFlow.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // Runs on completion whether or not a dialog was actually shown.
                flow.addOnCompleteListener { onDialogMaybeShown() }
                flow.addOnFailureListener { exception -> exception.printStackTrace() }
            } else {
                HLog.e("Error showing in app review dialog. Request not successful.")
            }
        }
    } catch (e: Exception) {
        HLog.logOrCrash(e, "Error showing in app review dialog.")
    }
}
