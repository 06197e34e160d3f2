/*
 * Registers SearchPresenter in the ViewModel multibinding map under its own class, so the included
 * factory can build it when a ViewModelProvider asks for that presenter.
 */
package com.dravovia.app.core.di.modules

import androidx.lifecycle.ViewModel
import com.dravovia.app.core.di.viewmodel.ViewModelKey
import com.dravovia.app.core.di.viewmodel.ViewModelModule
import com.dravovia.app.search.presentation.presenter.SearchPresenter
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module for providing [SearchPresenter]
 * to [androidx.lifecycle.ViewModelProvider].
 */
@Module(
    includes = [
        ViewModelModule::class,
    ]
)
abstract class SearchViewModule {

    /**
     * Dagger obtains the SearchPresenter through its own binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchPresenter::class)
    abstract fun bindSearchPresenter(searchPresenter: SearchPresenter): ViewModel
}
