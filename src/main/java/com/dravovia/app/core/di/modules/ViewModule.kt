/*
 * Dagger module that provides one Picasso and one ToastHelper per GlobalScope component, each
 * built from the injected Context.
 */
package com.dravovia.app.core.di.modules

import android.content.Context

import com.dravovia.app.common.presentation.view.helper.ToastHelper
import com.dravovia.app.core.di.annotations.GlobalScope
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

@Module
class ViewModule {

    @GlobalScope
    @Provides
    fun providesPicasso(context: Context): Picasso = Picasso.Builder(context).build()

    @GlobalScope
    @Provides
    fun providesToastHelper(context: Context): ToastHelper = ToastHelper(context)

}
