/*
 * Shows long toasts from text or a string resource. It does nothing for a null context, null or
 * empty text, or resource id 0. Any exception raised while building or showing a toast is logged
 * instead of thrown.
 */
package com.dravovia.app.common.presentation.view.helper

import android.content.Context
import android.widget.Toast
import com.dravovia.app.core.utils.HLog

class ToastHelper(private val context: Context?) {

    fun toast(text: String?) {
        if (context == null || text == null || text.isEmpty()) {
            return
        }

        try {
            Toast.makeText( context, text, Toast.LENGTH_LONG).show()
        } catch (exception: Exception) {
            HLog.logException(exception)
        }
    }

    fun toast(resourceId: Int) {
        if (context == null || resourceId == 0) {
            return
        }

        try {
            Toast.makeText(context, context.getString(resourceId), Toast.LENGTH_LONG).show()
        } catch (exception: Exception) {
            HLog.logException(exception)
        }
    }
}
