package com.dravovia.app.common.presentation.view.delegate

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

interface ToolBarDelegate {

    val view:View

    /**
     * Declared nullable, but DravoviaToolbarDelegate always provides one or fails to construct.
     */
    val toolbar: Toolbar?

    /**
     * Sets the toolbar as the activity's support action bar again.
     */
    fun reattachToActivity()

    fun setTitle(@StringRes titleResourceId: Int)

    fun showUpButton()
}
