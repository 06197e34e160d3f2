/*
 * Supplies the one TimeProvider for the global scope, which is always TimeProvider.DEFAULT.
 */
package com.dravovia.app.core.di.modules

import com.dravovia.app.core.di.annotations.GlobalScope
import com.dravovia.app.core.utils.TimeProvider
import dagger.Module
import dagger.Provides

/**
 * Module providing [TimeProvider].
 */
@Module
class TimeProviderModule {

    @Provides
    @GlobalScope
    fun getTimeProvider(): TimeProvider {
        return TimeProvider.DEFAULT
    }
}
