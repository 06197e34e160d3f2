/*
 * Callback contract for a login attempt with three outcomes: success, cancellation or an error.
 */
package com.dravovia.app.login.data.datasource

interface LoginCallback {

    fun onSuccess()

    fun onCancel()

    fun onError(exception: Exception)
}
