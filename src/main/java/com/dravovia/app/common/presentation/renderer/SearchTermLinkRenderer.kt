/*
 * Shows a search term as a clickable row. inflate caches the TextView, render writes the term, and
 * hookListeners sends taps on the whole row to onTermClicked.
 */
package com.dravovia.app.common.presentation.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravovia.app.R
import com.dravovia.app.common.presentation.model.SearchTermLinkViewModel
import com.pedrogomez.renderers.Renderer

class SearchTermLinkRenderer(
    private val onTermClicked: (SearchTermLinkViewModel) -> Unit
) : Renderer<SearchTermLinkViewModel>() {

    private lateinit var textTextView: TextView

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_search_term_link_row, parent, false)
        textTextView = view.findViewById(R.id.textView_searchTermLink)
        return view
    }

    override fun hookListeners(rootView: View) {
        // content is read at tap time, so the callback receives the term bound to this recycled
        // row now, not the one bound when the listener was hooked.
        rootView.setOnClickListener { onTermClicked(content) }
    }

    override fun render() {
        textTextView.text = content.term
    }
}
