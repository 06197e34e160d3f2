/*
 * Converts a login response user into a domain User, returning null when the id or username is
 * empty.
 */
package com.dravovia.app.login.data.mapper

import com.dravovia.app.login.data.model.fragment.LoginResponseFragment
import com.dravovia.app.login.domain.model.User

internal fun LoginResponseFragment.User.toDomain(): User? {
    val isValidId = id.isNotEmpty()
    val isValidUsername = username.isNotEmpty()
    if (isValidId && isValidUsername) {
        // Empty email or avatar strings become null.
        return User(
            id,
            username,
            email?.takeIf { it.isNotEmpty() },
            avatar?.takeIf { it.isNotEmpty() }
        )
    }
    return null
}
