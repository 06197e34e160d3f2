/*
 * Plain Exception whose message defaults to INVALID_EMAIL unless given.
 */
package com.dravovia.app.login.domain.exceptions

class EmailNotValidException(message: String= "INVALID_EMAIL") : Exception(message)
