/*
 * Exposes the Context given to the module's constructor as the graph's Context binding, marked
 * @GlobalScope.
 */
package com.dravovia.app.core.di.modules

import android.content.Context

import com.dravovia.app.core.di.annotations.GlobalScope

import dagger.Module
import dagger.Provides

@Module
class AppModule(private val applicationContext: Context) {

    @GlobalScope
    @Provides
    fun providesApplicationContext(): Context = applicationContext

}
