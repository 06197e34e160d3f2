/*
 * Exposes DaggerViewModelFactory as the ViewModelProvider.Factory to any module that includes this
 * one.
 */
package com.dravovia.app.core.di.viewmodel

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindDaggerViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory
}
