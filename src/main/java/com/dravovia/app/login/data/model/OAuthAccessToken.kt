package com.dravovia.app.login.data.model

import java.io.Serializable

/**
 * A sealed class to represent an access token for OAuth2 login.
 */
sealed class OAuthAccessToken(open val accessToken: String) {
    /**
     * Represent an access token to authenticate against Facebook API.
     */
    data class Facebook(val token: String, val expiresAt: Long) :
            OAuthAccessToken(accessToken = token), Serializable

    /**
     * Represent a token to authenticate against Google API
     */
    data class Google(val token: String) :
            OAuthAccessToken(accessToken = token), Serializable

    /**
     * Empty has an empty accessToken and, unlike Facebook and Google, is not Serializable; test
     * for it with isEmpty().
     */
    object Empty : OAuthAccessToken("")
}
