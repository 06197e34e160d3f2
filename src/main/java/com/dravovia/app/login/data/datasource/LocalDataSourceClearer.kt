/*
 * Removes stored user data in two scopes. clearUserSessionData drops only the session keys, such
 * as the token and user. clearAllUserData also drops the preference keys and empties local
 * favorites.
 */
package com.dravovia.app.login.data.datasource

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource
import com.dravovia.app.favorites.data.datasource.FavoritesLocalDataSource
import javax.inject.Inject

class LocalDataSourceClearer @Inject constructor(
    private val sharedPreferencesDataSource: SharedPreferencesDataSource,
    private val favoritesLocalDataSource: FavoritesLocalDataSource
) {

    fun clearUserSessionData() {
        LocalStorageKeys.USER_SESSION_KEYS.forEach { sharedPreferencesDataSource.removeKey(it) }
    }

    /**
     * ALL_KEYS already contains every session key, so this clears everything clearUserSessionData
     * does and more.
     */
    fun clearAllUserData() {
        LocalStorageKeys.ALL_KEYS.forEach { sharedPreferencesDataSource.removeKey(it) }
        favoritesLocalDataSource.clear()
    }
}
