/*
 * String error codes whose values equal their names, for comparing against error codes received as
 * text.
 */
package com.dravovia.app.core

object ErrorCodes {
    const val BAD_CREDENTIALS = "BAD_CREDENTIALS"
    const val INVALID_REQUEST = "INVALID_REQUEST"
    const val UNAUTHORIZED = "UNAUTHORIZED"
}
