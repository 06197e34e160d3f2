/*
 * Login result data: an optional user profile and an optional token, where Token pairs the JSON
 * __typename with the token fields read from the same object.
 */
package com.dravovia.app.login.data.model.fragment

import com.apollographql.apollo3.api.Fragment

data class LoginResponseFragment(
    val user: User?,
    val token: Token?
) : Fragment.Data {
    data class User(
        val id: String, val email: String?, val username: String,
        val avatar: String?
    )

    data class Token(
        val __typename: String,
        val dravoviaTokenFragment: DravoviaTokenFragment
    )
}
