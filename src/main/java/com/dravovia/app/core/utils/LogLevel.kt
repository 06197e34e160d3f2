/*
 * Severity levels HLog passes along with each message it logs.
 */
package com.dravovia.app.core.utils

internal enum class LogLevel {
    Info,
    Error,
    Debug,
}
