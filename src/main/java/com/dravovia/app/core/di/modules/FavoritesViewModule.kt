/*
 * Registers FavoritesPresenter as a ViewModel entry in a Dagger map multibinding keyed through
 * ViewModelKey, and brings ViewModelModule along wherever this module is installed.
 * FavoritesPresenter must extend ViewModel for this @Binds to compile.
 */
package com.dravovia.app.core.di.modules

import androidx.lifecycle.ViewModel

import com.dravovia.app.core.di.viewmodel.ViewModelKey
import com.dravovia.app.core.di.viewmodel.ViewModelModule
import com.dravovia.app.favorites.presentation.presenter.FavoritesPresenter

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [ViewModelModule::class])
abstract class FavoritesViewModule {

    @Binds
    @IntoMap
    @ViewModelKey(FavoritesPresenter::class)
    abstract fun bindFavoritesPresenter(favoritesPresenter: FavoritesPresenter): ViewModel

}
