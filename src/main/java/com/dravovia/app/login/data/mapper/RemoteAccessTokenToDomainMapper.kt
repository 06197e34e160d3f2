/*
 * Maps a token fragment to a DravoviaAccessToken, turning the relative expiresIn into an absolute
 * expiry timestamp.
 */
package com.dravovia.app.login.data.mapper

import com.dravovia.app.core.utils.TimeProvider
import com.dravovia.app.login.data.model.DravoviaAccessToken
import com.dravovia.app.login.data.model.fragment.DravoviaTokenFragment

/**
 * For example, time 1,000,000 and expiresIn 3600 give 4,600,000. The Long widening prevents Int
 * overflow on large values.
 */
internal fun DravoviaTokenFragment.toDomain(
    timeProvider: TimeProvider
)= DravoviaAccessToken(
    accessToken,
    calculateExpiresAt(timeProvider, expiresIn),
    refreshToken
)

// expiresIn is in seconds; the result is in milliseconds
private fun calculateExpiresAt(timeProvider: TimeProvider, expiresIn: Int) =
    timeProvider.time + expiresIn.toLong() * 1000
