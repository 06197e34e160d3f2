/*
 * Counts user sessions in shared preferences. Each session start reads the stored count, which
 * defaults to 0 when absent, and writes it back plus one, so the first session stores 1.
 */
package com.dravovia.app.common.domain.usecase

import com.dravovia.app.common.data.datasource.SharedPreferencesDataSource

import javax.inject.Inject

class UserActivityUseCase @Inject constructor(
    private val sharedPreferencesDataSource: SharedPreferencesDataSource
) {

    companion object {
        private const val USER_SESSION_COUNT = "USER_SESSION_COUNT"
    }

    fun onUserSessionStarts() {
        val userSessionCount = getUserSessionCount()
        sharedPreferencesDataSource.setInt(USER_SESSION_COUNT, userSessionCount + 1)
    }

    fun getUserSessionCount(): Int =
        sharedPreferencesDataSource.getInt(USER_SESSION_COUNT, 0)
}
