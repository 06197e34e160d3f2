/*
 * Helpers on the token models: an expiry check against an injected clock, the bearer header text,
 * and detection of the Empty OAuth token.
 */
@file:JvmName("OAuthAccessTokenKt")

package com.dravovia.app.login.data.model

import com.dravovia.app.core.utils.TimeProvider

import java.util.Date

/**
 * Returns true only when the clock is strictly later than expiresAt; equal times count as not
 * expired.
 */
fun DravoviaAccessToken.isExpired(timeProvider: TimeProvider): Boolean =
        Date(timeProvider.time).after(Date(this.expiresAt))

fun DravoviaAccessToken.bearer(): String = "Bearer ${this.token}"

fun OAuthAccessToken.isEmpty() = this is OAuthAccessToken.Empty
