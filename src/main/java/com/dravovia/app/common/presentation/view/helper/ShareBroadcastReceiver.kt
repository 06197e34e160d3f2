package com.dravovia.app.common.presentation.view.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dravovia.app.R

/**
 * Target of the custom tab's share button: the browser fills in the shown page's URL as the intent's data.
 */
class ShareBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val url = intent.dataString ?: return
        val shareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
        context.startActivity(
            Intent.createChooser(shareIntent, context.getString(R.string.share))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
