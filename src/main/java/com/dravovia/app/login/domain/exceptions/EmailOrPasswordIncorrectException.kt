/*
 * Plain Exception whose message defaults to INVALID_CREDENTIALS unless given.
 */
package com.dravovia.app.login.domain.exceptions

class EmailOrPasswordIncorrectException(message: String = "INVALID_CREDENTIALS") : Exception(message)
