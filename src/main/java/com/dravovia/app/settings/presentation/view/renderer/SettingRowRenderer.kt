/*
 * Binds a settings row model to a row view. inflate builds the view from its layout and caches the
 * title and subtitle views in lateinit fields, so inflate must run before render or hookListeners'
 * click can use them. render copies the current content into those views. The click listener
 * passes the bound model to the constructor callback.
 */
package com.dravovia.app.settings.presentation.view.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovia.app.R
import com.dravovia.app.core.extensions.setTextOrHide
import com.dravovia.app.settings.presentation.model.SettingRowRendererModel
import com.pedrogomez.renderers.Renderer

class SettingRowRenderer(
    private val onSettingRowClicked: (SettingRowRendererModel) -> Unit
) : Renderer<SettingRowRendererModel>() {

    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView

    /**
     * Widened to public, delegating to the base implementation.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_settings_row, parent, false)
        titleTextView = view.findViewById(R.id.textView_settingRow_title)
        subtitleTextView = view.findViewById(R.id.textView_settingRow_subtitle)
        return view
    }

    override fun setUpView(rootView: View) {}

    override fun hookListeners(rootView: View) {
        rootView.setOnClickListener {
            // content is read when the click happens, so the callback gets whichever model is
            // bound at that moment, not the one bound when the listener was attached.
            onSettingRowClicked(content)
        }
    }

    /**
     * The title is always set. The subtitle goes through setTextOrHide, so the subtitle view's
     * visibility can change between rows.
     */
    override fun render() {
        titleTextView.text = content.title
        subtitleTextView.setTextOrHide(content.subtitle)
    }
}
