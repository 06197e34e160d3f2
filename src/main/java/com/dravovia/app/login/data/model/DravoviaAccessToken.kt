package com.dravovia.app.login.data.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Moshi reads and writes this through DravoviaAccessTokenJsonAdapter; all three fields are
 * required.
 */
@JsonClass(generateAdapter = true)
data class DravoviaAccessToken(
    val token: String,
    val expiresAt: Long,
    val refreshToken: String
) : Serializable
