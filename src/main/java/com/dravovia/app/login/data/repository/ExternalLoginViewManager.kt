/*
 * Contract for starting an external login from an Activity, forwarding activity results, and
 * registering or clearing a LoginCallback.
 */
package com.dravovia.app.login.data.repository

import android.app.Activity
import android.content.Intent

import com.dravovia.app.login.data.datasource.LoginCallback

interface ExternalLoginViewManager{
    fun login(activity: Activity)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun registerCallbackListener(loginCallback: LoginCallback)
    fun clearCallbackListener()
}
