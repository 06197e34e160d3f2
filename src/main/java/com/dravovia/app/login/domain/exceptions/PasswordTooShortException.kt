/*
 * Plain Exception whose message defaults to PASSWORD_MIN_SIZE_NOT_REACHED unless given.
 */
package com.dravovia.app.login.domain.exceptions

class PasswordTooShortException(message: String = "PASSWORD_MIN_SIZE_NOT_REACHED") : Exception(message)
