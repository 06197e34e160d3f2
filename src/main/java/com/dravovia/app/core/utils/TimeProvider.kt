/*
 * Supplies wall-clock time in epoch milliseconds; subclasses may override it.
 */
package com.dravovia.app.core.utils

open class TimeProvider {

    open val time: Long
        get() = System.currentTimeMillis()

    companion object {
        val DEFAULT = TimeProvider()
    }
}
