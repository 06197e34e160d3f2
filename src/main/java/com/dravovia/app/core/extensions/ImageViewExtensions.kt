package com.dravovia.app.core.extensions

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dravovia.app.R
import com.dravovia.app.core.utils.HLog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Loads an [ImageView] with the given [Picasso] library, or shows the placeholder
 * when the url is null or empty.
 *
 * @see [Picasso]
 */
fun ImageView.setImageUrlOrPlaceholder(
    imageUrl: String?,
    picasso: Picasso,
    @DrawableRes placeholderResourceId: Int = R.drawable.img_placeholder
) {
    // A null or empty url bypasses Picasso and sets the placeholder directly.
    if (imageUrl.isNullOrEmpty()) {
        setImageResource(placeholderResourceId)
        return
    }

    picasso.load(imageUrl)
        .placeholder(placeholderResourceId)
        .into(this, object : Callback {
            override fun onSuccess() {

            }

            // Both the exception and the failing url are logged; no error drawable is set.
            override fun onError(e: Exception) {
                HLog.logException(e, message = "Picasso couldn't load image")
                HLog.e("Picasso couldn't load url $imageUrl")
            }
        })
}
