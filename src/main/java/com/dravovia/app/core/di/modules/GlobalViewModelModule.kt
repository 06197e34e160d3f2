/*
 * Registers the global ViewModel factory under the @Global qualifier and adds GlobalPresenter to
 * Dagger's multibound map of ViewModel bindings.
 */
package com.dravovia.app.core.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravovia.app.common.presentation.presenter.GlobalPresenter
import com.dravovia.app.core.di.annotations.Global
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.di.viewmodel.DaggerViewModelFactory
import com.dravovia.app.core.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class GlobalViewModelModule {

    @GlobalScope
    @Global
    @Binds
    abstract fun bindDaggerGlobalViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(GlobalPresenter::class)
    abstract fun bindGlobalPresenter(globalPresenter: GlobalPresenter): ViewModel

}
