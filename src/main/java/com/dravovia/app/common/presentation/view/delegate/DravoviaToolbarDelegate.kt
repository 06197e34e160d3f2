/*
 * Sets up the toolbar during construction. It finds the toolbar in the given view, gives it the
 * toolbarElevation dimension as its elevation and installs it as the activity's support action
 * bar. reattachToActivity repeats that install. The title and up button are set through the
 * activity, so showUpButton has no effect while no support action bar is set.
 */
package com.dravovia.app.common.presentation.view.delegate

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.dravovia.app.R

class DravoviaToolbarDelegate(
    private val activity: AppCompatActivity,
    override val view: View = activity.window.decorView.findViewById(android.R.id.content)
) : ToolBarDelegate {

    override val toolbar: Toolbar = view.findViewById(R.id.toolbar)

    /**
     * This block runs after the toolbar initialiser above, because initialisers run in declaration
     * order. Moving it above toolbar would leave the property unset when these calls run.
     */
    init {
        configureToolbarElevation()
        attachToActivity()
    }

    override fun reattachToActivity() {
        attachToActivity()
    }

    override fun setTitle(@StringRes titleResourceId: Int) {
        activity.setTitle(titleResourceId)
    }

    override fun showUpButton() {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun attachToActivity() {
        activity.setSupportActionBar(toolbar)
    }

    private fun configureToolbarElevation() {
        val elevation = activity.resources.getDimension(R.dimen.toolbarElevation)
        ViewCompat.setElevation(toolbar, elevation)
    }
}
