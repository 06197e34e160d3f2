/*
 * Renders a header row whose title is a string resource id from ListHeaderViewModel. inflate
 * caches the TextView and render sets it, so inflate must run first. It adds no click listeners.
 */
package com.dravovia.app.common.presentation.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovia.app.R
import com.dravovia.app.common.presentation.model.ListHeaderViewModel
import com.pedrogomez.renderers.Renderer

class ListHeaderRenderer : Renderer<ListHeaderViewModel>() {

    private lateinit var titleTextView: TextView

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_list_header_row, parent, false)
        titleTextView = view.findViewById(R.id.textView_listHeader)
        return view
    }

    override fun render() {
        titleTextView.setText(content.textResourceId)
    }
}
