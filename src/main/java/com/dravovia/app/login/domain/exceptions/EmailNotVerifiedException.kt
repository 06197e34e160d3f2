/*
 * Plain Exception whose message defaults to USER_NOT_VERIFIED unless given.
 */
package com.dravovia.app.login.domain.exceptions

class EmailNotVerifiedException(message: String = "USER_NOT_VERIFIED") : Exception(message)
