/*
 * Adds SettingsPresenter to Dagger's multibound ViewModel map, keyed by the presenter class, and
 * includes ViewModelModule so that its bindings come with it.
 */
package com.dravovia.app.settings.di

import androidx.lifecycle.ViewModel
import com.dravovia.app.core.di.viewmodel.ViewModelKey
import com.dravovia.app.core.di.viewmodel.ViewModelModule
import com.dravovia.app.settings.presentation.presenter.SettingsPresenter
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [ViewModelModule::class])
abstract class SettingsViewModule {

    @Binds
    @IntoMap
    @ViewModelKey(SettingsPresenter::class)
    abstract fun bindSettingsViewModel(settingsPresenter: SettingsPresenter): ViewModel

}
