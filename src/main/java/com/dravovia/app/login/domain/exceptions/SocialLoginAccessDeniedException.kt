/*
 * Plain Exception whose message defaults to ACCESS_DENIED unless given.
 */
package com.dravovia.app.login.domain.exceptions

class SocialLoginAccessDeniedException(message: String = "ACCESS_DENIED") : Exception(message)
