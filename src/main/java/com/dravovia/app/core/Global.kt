/*
 * Function type aliases for success, failure and no-argument callbacks, plus pass, a Unit value.
 */
package com.dravovia.app.core

// These are globals
typealias Then<T> = (response: T) -> Unit

typealias Catch = (error: Throwable) -> Unit

typealias NoPayloadsCallback = () -> Unit

val pass: Unit = Unit
