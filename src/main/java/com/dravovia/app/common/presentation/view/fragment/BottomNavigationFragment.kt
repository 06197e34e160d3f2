package com.dravovia.app.common.presentation.view.fragment

import androidx.fragment.app.Fragment

/**
 * Calls [onViewBecomesVisible] when the fragment is resumed while shown, or becomes shown
 * while resumed.
 */
abstract class BottomNavigationFragment : Fragment() {

    override fun onResume() {
        // Fragments hidden by the FragmentManager still get resumed, so visibility is checked
        // here.
        if (!isHidden) {
            onViewBecomesVisible()
        }
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Showing a fragment that is not yet resumed is left to onResume, so the callback runs
        // only once.
        if (!hidden && isResumed) {
            onViewBecomesVisible()
        }
        super.onHiddenChanged(hidden)
    }

    abstract fun onViewBecomesVisible()
}
