/*
 * Adds FeaturedPresenter to the ViewModelKey-keyed ViewModel map multibinding and includes
 * ViewModelModule; @Binds needs FeaturedPresenter to be a ViewModel subtype that Dagger can
 * already construct.
 */
package com.dravovia.app.core.di.modules

import androidx.lifecycle.ViewModel

import com.dravovia.app.core.di.viewmodel.ViewModelKey
import com.dravovia.app.core.di.viewmodel.ViewModelModule
import com.dravovia.app.featured.presentation.presenter.FeaturedPresenter

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [ViewModelModule::class])
abstract class FeaturedViewModule {

    @Binds
    @IntoMap
    @ViewModelKey(FeaturedPresenter::class)
    abstract fun bindFeaturedPresenter(featuredPresenter: FeaturedPresenter): ViewModel

}
