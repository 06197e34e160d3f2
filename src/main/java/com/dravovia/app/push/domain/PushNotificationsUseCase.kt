/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. messageReceived
 * reads a type name from the data payload and maps it to NotificationType. It then sends the
 * message to one of two handlers. Both handlers take the title and body from the notification
 * part, get a fresh id from a counter kept in shared preferences, and post through
 * showNotification. The same id is the notification id and the PendingIntent request code. Search
 * notifications also pass a search term and a country to SplashActivity.
 */
package com.dravovia.app.push.domain

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.dravovia.app.R
import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.common.presentation.view.activity.SplashActivity
import com.dravovia.app.core.utils.HLog
import javax.inject.Inject

class PushNotificationsUseCase @Inject constructor(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val sharedPreferencesDataSource: SharedPreferencesDataSource
) {
    fun messageReceived(remoteMessage: RemoteMessage) {
        // Messages without a dravovia_notification_type entry are dropped without logging.
        remoteMessage.data["dravovia_notification_type"]?.let { notificationTypeString ->
            val notificationType = try {
                // valueOf matches names exactly and throws on anything else, so
                // "show_notification" in lower case becomes UNKNOWN and is only logged.
                NotificationType.valueOf(notificationTypeString)
            } catch (e: Exception) {
                NotificationType.UNKNOWN
            }

            // UNKNOWN only logs; neither handler runs, so no id is used up and nothing is shown.
            when (notificationType) {
                NotificationType.SHOW_NOTIFICATION -> handleShowNotification(remoteMessage)
                NotificationType.SEARCH_NOTIFICATION -> handleSearchNotification(remoteMessage)
                NotificationType.UNKNOWN -> HLog.e("PushNotificationsUseCase", "Notification of unknown type received, ignored")
            }
        }
    }

    /**
     * A missing title falls back to the app name and a missing body to empty text, so a
     * notification is still posted for a data-only message.
     */
    private fun handleShowNotification(remoteMessage: RemoteMessage) {
        val title = remoteMessage.notification?.title ?: context.getString(R.string.app_name)
        val text = remoteMessage.notification?.body ?: ""
        val id = getAndIncreaseNotificationId()

        showNotification(id, title, text, getPendingIntent(context, id))
    }

    /**
     * Both search_term and country must be in the data. If either is missing, the method returns
     * silently before an id is taken, so the counter does not advance.
     */
    private fun handleSearchNotification(remoteMessage: RemoteMessage) {
        val searchTerm = remoteMessage.data["search_term"]

        if (searchTerm != null) {
            remoteMessage.data["country"]?.let { countryCode ->
                val title = remoteMessage.notification?.title ?: context.getString(R.string.app_name)
                val text = remoteMessage.notification?.body ?: ""
                val id = getAndIncreaseNotificationId()

                showNotification(id, title, text, getPendingIntent(context, id, searchTerm, countryCode))
            }
        }
    }

    /**
     * Plain notifications leave both extras null; the search path passes its term and country
     * through SplashActivity.newIntent.
     */
    private fun getPendingIntent(
        context: Context,
        requestCode: Int,
        searchTerm: String? = null,
        countryCode: String? = null
    ): PendingIntent {
        // Each notification's id is its request code, so FLAG_UPDATE_CURRENT never replaces the
        // extras of another notification's pending intent.
        return PendingIntent.getActivity(
            context,
            requestCode,
            SplashActivity.newIntent(context, searchTerm, countryCode),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun showNotification(
        id: Int,
        title: String,
        text: String,
        pendingIntent: PendingIntent
    ) {
        // From Android O a channel id is required; notifications here are posted to the
        // "miscellaneous" channel, created here if it does not exist yet.
        val notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs for every notification. Creating a channel that already exists does not
            // reset the importance the user chose for it.
            notificationManager.createNotificationChannel(NotificationChannel("miscellaneous", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
            NotificationCompat.Builder(context, "miscellaneous")
        } else {
            // The builder without a channel id is deprecated, hence the suppression; this path
            // runs only below Android O.
            @Suppress("Deprecation")
            NotificationCompat.Builder(context)
        }

        notificationBuilder.apply {
            setContentTitle(title)
            setContentText(text)
            // Default sound, vibration and lights apply below O; from O the channel's settings
            // govern these instead.
            setDefaults(Notification.DEFAULT_ALL)
            // BigTextStyle lets the expanded notification show the whole body instead of one
            // truncated line.
            setStyle(NotificationCompat.BigTextStyle().bigText(text))
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            setSmallIcon(R.mipmap.ic_launcher)
        }

        // Since every call gets a new id, a later notification is added beside earlier ones rather
        // than replacing them.
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * Returns the stored value and saves the value plus one. On first use it returns 0 and stores
     * 1; with 4 stored it returns 4 and stores 5. Past Int.MAX_VALUE, id + 1 wraps to
     * Int.MIN_VALUE.
     */
    private fun getAndIncreaseNotificationId(): Int {
        val id = sharedPreferencesDataSource.getInt(LAST_NOTIFICATION_ID, 0)
        sharedPreferencesDataSource.setInt(LAST_NOTIFICATION_ID, id + 1)

        return id
    }

    /**
     * The names must match the dravovia_notification_type value exactly, because messageReceived
     * resolves them with valueOf.
     */
    enum class NotificationType {
        SHOW_NOTIFICATION,
        SEARCH_NOTIFICATION,
        UNKNOWN
    }

    companion object {
        /**
         * Under this key the stored value is the next id to hand out, not the one used last.
         */
        private const val LAST_NOTIFICATION_ID = "LAST_NOTIFICATION_ID"
    }
}
