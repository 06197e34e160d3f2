package com.dravovia.app.core.exceptions

import com.apollographql.apollo3.exception.ApolloException

/**
 * This exception forces the user to log out.
 */
class ForcedLogoutException : ApolloException {

    /**
     * Creates a new [ForcedLogoutException].
     *
     * @param message The exception message
     */
    constructor(message: String) : super(message)

    /**
     * Creates a new [ForcedLogoutException].
     *
     * @param message The exception message.
     * @param cause The exception cause.
     */
    constructor(message: String, cause: Exception) : super(message, cause)
}
