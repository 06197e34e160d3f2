/*
 * Holds the application, but init has an empty body and isLeakCanaryProcess returns false.
 */
package com.dravovia.app.core.main

class DebugToolsManager(private val app: MainApplication) {

    fun init() {
    }

    fun isLeakCanaryProcess(): Boolean {
        return false
    }

}
