/*
 * Binds a BannerViewModel to a banner row. inflate looks up the icon, text and close-button views
 * once. hookListeners routes taps to the two callbacks. render fills the text and the icon from
 * resource ids. The views are lateinit, so inflate must run before hookListeners or render.
 */
package com.dravovia.app.common.presentation.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dravovia.app.R
import com.dravovia.app.common.presentation.model.BannerViewModel
import com.pedrogomez.renderers.Renderer

class BannerRenderer(
    private val onBannerClicked: () -> Unit,
    private val onCloseBannerClicked: () -> Unit
) : Renderer<BannerViewModel>() {

    private lateinit var iconImageView: ImageView
    private lateinit var textTextView: TextView
    private lateinit var closeButtonImageView: ImageView

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_banner_row, parent, false)
        iconImageView = view.findViewById(R.id.imageView_banner_icon)
        textTextView = view.findViewById(R.id.textView_banner_text)
        closeButtonImageView = view.findViewById(R.id.imageView_banner_closeButton)
        return view
    }

    override fun hookListeners(rootView: View) {
        // A tap on the row calls onBannerClicked, but the close button has its own listener, so
        // its taps call onCloseBannerClicked instead.
        rootView.setOnClickListener { onBannerClicked() }
        closeButtonImageView.setOnClickListener { onCloseBannerClicked() }
    }

    override fun render() {
        // Passing an Int to setText treats it as a string resource id, not as text to show.
        textTextView.setText(content.textResourceId)
        iconImageView.setImageResource(content.iconResourceId)
    }
}
