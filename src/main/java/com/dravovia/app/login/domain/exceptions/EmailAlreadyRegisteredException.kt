/*
 * Plain Exception whose message defaults to EMAIL_ALREADY_REGISTERED unless given.
 */
package com.dravovia.app.login.domain.exceptions

class EmailAlreadyRegisteredException(message: String = "EMAIL_ALREADY_REGISTERED") : Exception(message)
