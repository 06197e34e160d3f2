/*
 * Plain Exception whose message defaults to EMAIL_NOT_FOUND unless given.
 */
package com.dravovia.app.login.domain.exceptions

class EmailNotFoundException(message: String = "EMAIL_NOT_FOUND") : Exception(message)
