package com.dravovia.app.core.utils

import android.content.Context
import androidx.annotation.StringRes
import com.dravovia.app.R
import com.dravovia.app.core.exceptions.ForcedLogoutException
import com.dravovia.app.core.extensions.isExpectedException
import javax.inject.Inject

class ErrorHelper @Inject constructor(private val context: Context) {

    /**
     * Returns the string resource of the message to show for [error]: forced logout, no internet,
     * or [defaultMessage] for anything else.
     */
    @StringRes
    fun getErrorMessage(error: Throwable, @StringRes defaultMessage: Int = R.string.message_error_generic): Int {
        return when {
            error is ForcedLogoutException -> R.string.message_error_forced_logout
            error.isExpectedException() -> R.string.message_error_no_internet
            else -> defaultMessage
        }
    }
}
