package com.dravovia.app.core.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Factory for creating Android [androidx.lifecycle.ViewModel]s.
 *
 * DO NOT change the annotations on the constructor.
 */
class DaggerViewModelFactory
    @Inject constructor(
        private val creators: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>
    ) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match is tried first. Otherwise the first key that is modelClass or a
        // subtype of it wins, in map iteration order.
        var creator: Provider<out ViewModel>? = creators[modelClass]
        if (creator == null) {
            // loop through the allowable keys (aka allowed classes which can
            // be assigned from our modelClass)
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            // An unregistered class fails here rather than falling back to another factory.
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        // The unchecked cast relies on the chosen key being modelClass or a subtype of it.
        return creator.get() as T
    }
}
