/*
 * Shows an empty-state panel in a vertical, horizontally centred layout with body text, an image
 * and an optional call-to-action button. Callers set each part through its setter after
 * construction.
 */
package com.dravovia.app.common.presentation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovia.app.R

class EmptyStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * Looked up lazily on first use, which comes after init has inflated the layout into this
	 * view, so the lookup finds the child.
	 */
	private val textView by lazy { findViewById<TextView>(R.id.textView_emptyState_body) }

	private val imageView by lazy { findViewById<ImageView>(R.id.imageView_emptyState) }

	private val button by lazy { findViewById<TextView>(R.id.textView_emptyState_callToActionButton) }

	init {
		gravity = Gravity.CENTER_HORIZONTAL
		orientation = VERTICAL
		// Inflates into this view itself, so the lazy lookups above resolve against these
		// children.
		inflate(context, R.layout.view_empty_state, this)
	}

	fun setText(textResourceId: Int) {
		textView.setText(textResourceId)
	}

	fun setImage(iconResourceId: Int) {
		imageView.setImageDrawable(ContextCompat.getDrawable(context, iconResourceId))
	}

	fun setButtonVisible(isVisible: Boolean) {
		button.visibility = if (isVisible) View.VISIBLE else View.GONE
	}

	fun setButtonText(textResourceId: Int) {
		button.setText(textResourceId)
	}

	/**
	 * Passing null detaches any earlier listener rather than leaving a stale one on the button.
	 */
	fun setButtonClickListener(onClick: (() -> Unit)?) {
		if (onClick != null) {
			button.setOnClickListener { onClick.invoke() }
		} else {
			button.setOnClickListener(null)
		}
	}
}
