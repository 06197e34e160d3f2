/*
 * Registers AccountSettingsPresenter in Dagger's multibound map of ViewModel entries, keyed by its
 * class, and pulls in the ViewModelModule bindings along with it.
 */
package com.dravovia.app.settings.di

import androidx.lifecycle.ViewModel
import com.dravovia.app.core.di.viewmodel.ViewModelKey
import com.dravovia.app.core.di.viewmodel.ViewModelModule
import com.dravovia.app.user.presentation.AccountSettingsPresenter
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [ViewModelModule::class])
abstract class AccountSettingsViewModule {

    @Binds
    @IntoMap
    @ViewModelKey(AccountSettingsPresenter::class)
    abstract fun bindAccountSettingsPresenter(accountSettingsPresenter: AccountSettingsPresenter): ViewModel

}
