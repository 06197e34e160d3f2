/*
 * Renders one account row from an AccountRowRendererModel. inflate finds the title, subtitle and
 * image views in the shared small account-info layout. hookListeners makes the whole row
 * clickable, and render fills the views from the current content. A click passes the content the
 * row holds at that moment to the onLoginRowClicked callback supplied by the owner.
 */
package com.dravovia.app.settings.presentation.view.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dravovia.app.R
import com.dravovia.app.common.presentation.view.helper.CircleTransform
import com.dravovia.app.core.extensions.setTextOrHide
import com.dravovia.app.core.extensions.show
import com.dravovia.app.settings.presentation.model.AccountRowRendererModel
import com.pedrogomez.renderers.Renderer
import com.squareup.picasso.Picasso

class AccountRowRenderer(
    private val picasso: Picasso,
    private val onLoginRowClicked: (accountModel: AccountRowRendererModel) -> Unit
) : Renderer<AccountRowRendererModel>() {

    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var imageView: ImageView

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        val rootView = inflater.inflate(R.layout.view_account_info_small, parent, false)

        titleTextView = rootView.findViewById(R.id.textView_accountInfo_title)
        subtitleTextView = rootView.findViewById(R.id.textView_accountInfo_subtitle)
        imageView = rootView.findViewById(R.id.imageView_accountInfo_profileImage)

        return rootView
    }

    override fun hookListeners(rootView: View) {
        rootView.setOnClickListener {
            onLoginRowClicked.invoke(content)
        }
    }

    override fun render() {
        titleTextView.setTextOrHide(content.title)
        subtitleTextView.setTextOrHide(content.subtitle)
        // The image view is shown explicitly because the loading row hides it in the same layout.
        // Picasso shows the placeholder until the URL loads, then applies CircleTransform.
        imageView.show()
        picasso
            .load(content.imageUrl)
            .transform(CircleTransform())
            .placeholder(R.drawable.vector_ic_profile_placeholder)
            .into(imageView)
    }
}
