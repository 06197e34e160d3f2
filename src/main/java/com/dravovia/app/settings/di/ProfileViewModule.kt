/*
 * Puts ProfilePresenter into Dagger's multibound ViewModel map under its class key, and brings the
 * ViewModelModule bindings in through the include.
 */
package com.dravovia.app.settings.di

import androidx.lifecycle.ViewModel
import com.dravovia.app.core.di.viewmodel.ViewModelKey
import com.dravovia.app.core.di.viewmodel.ViewModelModule
import com.dravovia.app.user.presentation.ProfilePresenter
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [ViewModelModule::class])
abstract class ProfileViewModule {

    @Binds
    @IntoMap
    @ViewModelKey(ProfilePresenter::class)
    abstract fun bindProfilePresenter(profilePresenter: ProfilePresenter): ViewModel

}
