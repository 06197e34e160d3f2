/*
 * Opens URLs in a Custom Tab. When both a resolved package and a connected session exist it uses
 * that session; otherwise it falls back to a plain Custom Tabs intent. bindToService needs the
 * package lookup first, and the connection callback then creates the session that openUrl and
 * mayLaunchUrl use. unbindFromService drops the session, and so do disconnect and binding death.
 * The session's navigation events are logged or sent to the tracking use case.
 */
package com.dravovia.app.common.presentation.view.helper

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.ChromeTabsTrackingUseCase
import com.dravovia.app.core.extensions.toUri
import com.dravovia.app.core.utils.HLog

class ChromeCustomTabsHelperImpl(
    private val chromeTabsTrackingUseCase: ChromeTabsTrackingUseCase
) : ChromeCustomTabsHelper {

    companion object {
        /**
         * This is the package list passed to the Custom Tabs package lookup.
         */
        const val CHROME_SERVICE_PACKAGE_NAME = "com.android.chrome"
        /**
         * Every openUrl uses this same request code and the same receiver intent for the share
         * broadcast.
         */
        const val SHARE_REQUEST_CODE        = 123
    }

    // A pre-fetched CustomTabsSession.
    private var customTabsClientSession:CustomTabsSession? = null

    /**
     * Null until a lookup finds a service. Once set, it is never cleared.
     */
    private var chromeTabsServicePackageName: String? = null

    /**
     * Decoded on bind. addShareAction decodes the icon on demand if openUrl runs before any bind.
     */
    private var shareIcon: Bitmap? = null
    /**
     * Set when a bind is requested and cleared on unbind, so unbindService is only called after a
     * bind call.
     */
    private var isServiceBound = false

    // Initializes the CustomTabsServiceConnection when first time accessed.
    private val customTabsServiceConnection: CustomTabsServiceConnection by lazy {
        // A single connection object is reused for every bind and unbind, because unbindService
        // must receive the same connection that was bound.
        createCustomTabServiceConnection()
    }

    /**
     * Runs the package lookup, and its tracking, only if no package is known yet.
     */
    override fun isChromeTabsServiceAvailable(context: Context): Boolean {
        loadChromeTabsPackageNameIfNeeded(context)

        return chromeTabsServicePackageName != null
    }

    override fun openUrl(
        context: Context,
        url: String,
    ) {
        // Both checks are needed. The package can be known before the asynchronous connection has
        // produced a session, and in that case the fallback branch is taken.
        if (chromeTabsServicePackageName != null && customTabsClientSession != null) {
            // Creates a Custom Tab if Chrome Tabs can be used
            val customTabsIntent = CustomTabsIntent.Builder(customTabsClientSession)

            addShareAction(customTabsIntent, context)

            customTabsIntent.build().also {
                // Restricts the intent to the Chrome Tabs service package
                it.intent.setPackage(chromeTabsServicePackageName)
            }.run {
                launchUrl(context, url.toUri())
            }
        } else {
            // Fallback branch: no package is set, so the system chooses the app that handles the
            // intent. The share button is still added.
            CustomTabsIntent.Builder().apply {
                addShareAction(this, context)
            }.build()
                .launchUrl(context, url.toUri())
        }
    }

    override fun mayLaunchUrl(url: String, otherLikelyUrls: List<String>) {
        // Does nothing without a connected session. For example, two likely URLs become two
        // Bundles, each holding one Uri under KEY_URL.
        customTabsClientSession?.mayLaunchUrl(url.toUri(), Bundle(), toUriBundle(otherLikelyUrls))
    }

    /**
     * The package must be resolved before binding. Without a package nothing is bound and the
     * problem is only logged.
     */
    override fun bindToService(context: Context) {
        loadChromeTabsPackageNameIfNeeded(context)
        shareIcon = decodeShareIcon(context)

        chromeTabsServicePackageName?.run {
            CustomTabsClient.bindCustomTabsService(context, this, customTabsServiceConnection)
            isServiceBound = true
        } ?: run {
            HLog.logException(IllegalStateException("Trying to bind the Chrome Service but no package name available"))
        }
    }

    override fun unbindFromService(context: Context) {
        if (isServiceBound) {
            context.unbindService(customTabsServiceConnection)
            customTabsClientSession = null
            isServiceBound = false
        }
    }

    private fun createCustomTabServiceConnection(): CustomTabsServiceConnection {
        return object : CustomTabsServiceConnection() {
            /**
             * Called asynchronously after binding. A session that already exists is kept rather
             * than replaced.
             */
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                // Pre-warming: warms up the browser on a background thread.
                Thread { client.warmup(0L) }.start()

                // Create a CustomTabsSession at the time the service is connected.
                if (customTabsClientSession == null) {
                    // Registers the tracking callbacks on the new session.
                    customTabsClientSession = client.newSession(createTrackingConnectionCallback())
                }
            }

            /**
             * Clearing the session sends later openUrl calls to the fallback branch and turns
             * mayLaunchUrl into a no-op until the next connection.
             */
            override fun onServiceDisconnected(name: ComponentName) {
                customTabsClientSession = null
            }

            override fun onBindingDied(name: ComponentName?) {
                customTabsClientSession = null
            }
        }
    }

    /**
     * A found package is cached for good. A failed lookup, however, is repeated on every later
     * call, and each failure is tracked as not available.
     */
    private fun loadChromeTabsPackageNameIfNeeded(context: Context) {
        if (chromeTabsServicePackageName == null) {
            chromeTabsServicePackageName =
                CustomTabsClient.getPackageName(context, listOf(CHROME_SERVICE_PACKAGE_NAME))

            trackServiceAvailability(chromeTabsServicePackageName)
        }
    }

    private fun trackServiceAvailability(servicePackageName: String?) {
        if (servicePackageName != null) {
            chromeTabsTrackingUseCase.trackChromeTabsAvailable(servicePackageName)
        } else {
            chromeTabsTrackingUseCase.trackChromeTabsNotAvailable()
        }
    }

    private fun decodeShareIcon(context: Context): Bitmap = BitmapFactory.decodeResource(context.resources,
        R.drawable.ic_share_chrome_tab)
    
    private fun toUriBundle(otherLikelyUrls: List<String>) = otherLikelyUrls.map {
        Bundle().apply {
            putParcelable(CustomTabsService.KEY_URL, it.toUri())
        }
    }

    /**
     * Uses the icon decoded at bind time when there is one. The final true argument asks the
     * browser to tint the icon.
     */
    private fun addShareAction(builder: CustomTabsIntent.Builder, context: Context): CustomTabsIntent.Builder = builder.apply {
        val actionLabel = context.getString(R.string.share)
        val pendingIntent = createPendingShareIntent(appContext = context, SHARE_REQUEST_CODE)

        setActionButton(shareIcon ?: decodeShareIcon(context), actionLabel, pendingIntent, true)
    }

    private fun createPendingShareIntent(appContext: Context, requestCode: Int): PendingIntent {
        val intent = Intent(appContext, ShareBroadcastReceiver::class.java)

        // Mutable, so the browser can fill in the shown page's URL as the intent's data.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        // Below Android 12 the flags stay 0, and PendingIntents there are mutable by default.
        return PendingIntent.getBroadcast(appContext, requestCode, intent, flags)
    }

    private fun createTrackingConnectionCallback(): CustomTabsCallback {
        return object: CustomTabsCallback() {

            /**
             * One value is shared by all events of this session and stays 0 until
             * NAVIGATION_STARTED arrives. For example, a start at 1000 followed by a finish at
             * 1450 logs a load time of 450.
             */
            var startedTimestamp = 0L

            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                // Only four events are handled: start and finish are logged, while abort and tab
                // shown go to tracking. Any other event value is ignored.
                if(navigationEvent == NAVIGATION_STARTED){
                    val currentTime = System.currentTimeMillis()
                    HLog.i("ChromeTabCallback", "NAVIGATION_STARTED: $currentTime")

                    startedTimestamp = currentTime
                }
                else if (navigationEvent == NAVIGATION_FINISHED){
                    val currentTime = System.currentTimeMillis()
                    HLog.i("ChromeTabCallback", "NAVIGATION_FINISHED $currentTime")
                    HLog.i("ChromeTabCallback", "Time to load ${currentTime - startedTimestamp}")
                }
                else if (navigationEvent == NAVIGATION_ABORTED){
                    chromeTabsTrackingUseCase.trackChromeTabNavigationAborted()
                }
                else if (navigationEvent == TAB_SHOWN) {
                    chromeTabsTrackingUseCase.trackChromeTabShown()
                }
            }
        }
    }
}
