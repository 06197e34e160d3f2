/*
 * attach must be called first. It stores the activity and registers for its lifecycle only when a
 * Custom Tabs package is found, so resume binds and pause unbinds through the helper. Without a
 * package nothing is bound, and openUrl then takes the helper's fallback branch. onDestroy drops
 * the stored activity.
 */
package com.dravovia.app.common.presentation.view.helper

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dravovia.app.core.extensions.toUri

/**
 * Shows web contents through the [ChromeCustomTabsHelper], binding to the Custom Tabs service
 * while the attached activity is resumed.
 */
class WebVisualizer(
    private val chromeCustomTabsHelper: ChromeCustomTabsHelper
) : DefaultLifecycleObserver {

    /**
     * Held from attach until onDestroy. The lifecycle callbacks do nothing while this is null.
     */
    private var activity:AppCompatActivity? = null

    /**
     * Keeps the activity and, if Chrome Tabs are available, observes its lifecycle.
     */
    fun attach(activity: AppCompatActivity) {
        Log.i("WebVisualizer", "attach")

        if (activity.isChromeTabsServiceAvailable()) {
            activity.lifecycle.addObserver(this)
        }

        this.activity = activity
    }

    fun openUrl(context: Context, url: String) {
        chromeCustomTabsHelper.openUrl(context, url)
    }

    /**
     * Returns true if a Custom Tabs package exists or, failing that, if any activity can view an
     * https URL. The fixed address is only used for this resolution check.
     */
    fun canOpenUrl(context: Context) = context.isChromeTabsServiceAvailable()
        || Intent(Intent.ACTION_VIEW, "https://www.example.com".toUri()).resolveActivity(context.packageManager) != null

    /**
     * Without a connected session in the helper, this call has no effect.
     */
    fun mayLaunchUrl(url: String, otherLikelyUrls: List<String> = emptyList()) {
        chromeCustomTabsHelper.mayLaunchUrl(url, otherLikelyUrls)
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.i("WebVisualizer", "onResume")

        this.activity?.let {
            chromeCustomTabsHelper.bindToService(it)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.i("WebVisualizer", "onPause")

        this.activity?.let {
            chromeCustomTabsHelper.unbindFromService(it)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.i("WebVisualizer", "onPause")

        activity = null
    }

    private fun Context.isChromeTabsServiceAvailable(): Boolean =
        chromeCustomTabsHelper.isChromeTabsServiceAvailable(this)
}
