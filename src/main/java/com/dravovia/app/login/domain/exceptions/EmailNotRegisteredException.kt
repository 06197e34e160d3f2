/*
 * Plain Exception whose message defaults to USER_NOT_FOUND unless given.
 */
package com.dravovia.app.login.domain.exceptions

class EmailNotRegisteredException(message: String = "USER_NOT_FOUND") : Exception(message)
