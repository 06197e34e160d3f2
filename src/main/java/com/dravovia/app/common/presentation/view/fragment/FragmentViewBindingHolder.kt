package com.dravovia.app.common.presentation.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingHolder<Binding : ViewBinding> : DefaultLifecycleObserver {

    private var _binding: Binding? = null

    /**
     * Throws unless called between createBinding and the view's onDestroy.
     */
    val binding: Binding
        get() = _binding ?: throw IllegalStateException("Binding is not defined")

    fun createBinding(lifecycleOwner: Fragment, createBinding: () -> Binding) {
        // The binding is cleared on the view lifecycle's onDestroy, not the fragment's own
        // lifecycle's.
        lifecycleOwner.viewLifecycleOwner.lifecycle.addObserver(this)

        _binding = createBinding()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        _binding = null
    }
}
