/*
 * Opens the app's private SharedPreferences file and wraps it with the Moshi and Gson instances
 * from NetworkModule into one scoped SharedPreferencesDataSource. Every preference-backed
 * LocalDataSource in the other modules shares that wrapper.
 */
package com.dravovia.app.core.di.modules

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.core.di.annotations.GlobalScope
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

@Module
class GlobalStorageModule {

    @GlobalScope
    @Provides
    fun providesSharedPreferencesDataSource(
        prefs: SharedPreferences,
        moshi: Moshi,
        gson: Gson
    ) = SharedPreferencesDataSource(prefs, moshi, gson)

    @GlobalScope
    @Provides
    fun provideSharedPrefs(context: Context): SharedPreferences {
        // MODE_PRIVATE limits access to this app. Renaming the file would start from an empty
        // store.
        return context.getSharedPreferences("TrybePrefs", Context.MODE_PRIVATE)
    }
}
