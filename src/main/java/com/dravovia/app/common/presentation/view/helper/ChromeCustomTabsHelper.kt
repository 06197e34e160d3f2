package com.dravovia.app.common.presentation.view.helper

import android.content.Context

interface ChromeCustomTabsHelper {

    fun isChromeTabsServiceAvailable(context: Context): Boolean

    /**
     * Falls back to a plain Custom Tabs intent when no Chrome session is ready.
     */
    fun openUrl(context: Context, url: String)

    /**
     * Only a hint. Does nothing without a connected session.
     */
    fun mayLaunchUrl(url: String, otherLikelyUrls: List<String>)

    /**
     * Binds to the Custom Tabs Service.
     */
    fun bindToService(context: Context)

    /**
     * Unbinds from the Custom Tabs Service.
     */
    fun unbindFromService(context: Context)
}
