/*
 * Provides one shared Lazy<Locale>. It reads the JVM default locale on first access and keeps that
 * value afterwards.
 */
package com.dravovia.app.core.di.modules

import com.dravovia.app.core.di.annotations.GlobalScope

import dagger.Module
import dagger.Provides

import java.util.Locale

import kotlin.Lazy

@Module
class LocaleModule {

    @GlobalScope
    @Provides
    fun providesLocale(): Lazy<Locale> = lazy {
        Locale.getDefault()
    }
}
