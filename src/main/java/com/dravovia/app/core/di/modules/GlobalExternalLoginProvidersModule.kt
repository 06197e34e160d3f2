/*
 * Provides the Facebook and Google login data sources under matching qualifiers, then re-exposes
 * each one as an ExternalLoginViewManager. The view-manager bindings return the very object the
 * data-source binding hands over, cast to its concrete class. As a result, one object per provider
 * fills both roles.
 */
package com.dravovia.app.core.di.modules

import android.content.Context

import com.dravovia.app.core.di.annotations.Facebook
import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.di.annotations.Google
import com.dravovia.app.login.data.datasource.FacebookLoginDataSource
import com.dravovia.app.login.data.datasource.GoogleLoginDataSource
import com.dravovia.app.login.data.repository.ExternalLoginDataSource
import com.dravovia.app.login.data.repository.ExternalLoginViewManager

import dagger.Module
import dagger.Provides

@Module
class GlobalExternalLoginProvidersModule {

    @Provides
    @GlobalScope
    @Facebook
    fun providesFacebookLoginDataSource(): ExternalLoginDataSource = FacebookLoginDataSource()

    @Provides
    @GlobalScope
    @Google
    fun providesGoogleLoginDataSource(context: Context): ExternalLoginDataSource =
        GoogleLoginDataSource(context)

    @Provides
    @Facebook
    @GlobalScope
    fun providesFacebookLoginViewManager(@Facebook facebookLoginDataSource: ExternalLoginDataSource): ExternalLoginViewManager =
        facebookLoginDataSource as FacebookLoginDataSource

    @Provides
    @Google
    @GlobalScope
    fun providesGoogleLoginViewManager(@Google googleLoginDataSource: ExternalLoginDataSource): ExternalLoginViewManager =
        googleLoginDataSource as GoogleLoginDataSource

}
