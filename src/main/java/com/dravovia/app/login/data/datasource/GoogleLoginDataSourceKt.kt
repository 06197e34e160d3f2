/*
 * Wraps a raw server auth code string as a Google OAuthAccessToken.
 */
@file:JvmName("GoogleLoginDataSourceKt")

package com.dravovia.app.login.data.datasource

import com.dravovia.app.login.data.model.OAuthAccessToken

internal fun String.toDomainAccessToken(): OAuthAccessToken {
  return OAuthAccessToken.Google(this)
}
