/*
 * Sends log lines and exceptions to Firebase Crashlytics. Info, error and debug messages all
 * become breadcrumbs of the form "tag - message". For exceptions, the optional message and any
 * GraphQL error details are logged first as error-tagged breadcrumbs, then the exception is
 * recorded as a non-fatal. Before recording, its stack trace is extended with the caller's stack.
 * Exceptions that isExpectedException accepts keep their breadcrumbs but are not recorded.
 * Exceptions thrown by Crashlytics calls are caught and dropped.
 */
package com.dravovia.app.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dravovia.app.core.extensions.isExpectedException
import com.dravovia.app.core.utils.apollo.GraphQlErrorsException

object HLog {
    fun i(message: String) {
        i(INFO_TAG, message)
    }

    fun i(tag: String, message: String) {
        log(tag, message, LogLevel.Info)
    }

    fun e(message: String) {
        e(ERROR_TAG, message)
    }

    fun e(tag: String, message: String) {
        log(tag, message, LogLevel.Error)
    }

    fun d(message: String) {
        d(DEBUG_TAG, message)
    }

    fun d(tag: String, message: String) {
        log(tag, message, LogLevel.Debug)
    }

    fun logException(throwable: Throwable, message: String? = null) {
        logAndCrashInternal(throwable, message, false)
    }

    fun logOrCrash(throwable: Throwable, message: String? = null) {
        logAndCrashInternal(throwable, message, true)
    }

    private fun log(
        tag: String,
        message: String,
        level: LogLevel,
    ) {
        // Messages are only logged to Crashlytics
        logOnCrashlytics(tag, message)
    }

    /**
     * Breadcrumbs are written before recordException, so they are attached to that report. The
     * order is the message, then one line per GraphQL error.
     */
    private fun logAndCrashInternal(
        throwable: Throwable,
        message: String? = null,
        crash: Boolean,
    ) {
        (
            listOfNotNull(message) +
                if (throwable is GraphQlErrorsException) {
                    throwable.getLogs()
                } else {
                    emptyList()
                }
            )
            .forEach { message ->
                logOnCrashlytics(ERROR_TAG, message)
            }
        logExceptionOnCrashlytics(throwable)
    }

    private fun GraphQlErrorsException.getLogs(): List<String> {
        // An exception with two errors yields three lines: its own message, then each error's
        // message and nonStandardFields. Null errors yield only the first line.
        return listOf("GraphQlErrorsException: $message") +
            errors?.map { error -> "GraphQlErrorsException: ${error.message}; attributes: ${error.nonStandardFields}" }
            .orEmpty()
    }

    private fun logOnCrashlytics(
        tag: String,
        message: String,
    ) {
        // An Exception from getInstance or log is swallowed, so the logging call does not
        // propagate it to the caller.
        try {
            FirebaseCrashlytics.getInstance().log("$tag - $message")
        } catch (ignored: Exception) {
        }
    }

    private fun logExceptionOnCrashlytics(throwable: Throwable) {
        // Expected exceptions skip both stack rewriting and recording.
        if (throwable.isExpectedException().not()) {
            try {
                val fixedThrowable = cleanStackTrace(throwable)
                FirebaseCrashlytics.getInstance().recordException(fixedThrowable)
            } catch (ignored: Exception) {
            }
        }
    }

    private fun cleanStackTrace(throwable: Throwable): Throwable {
        // Prepends the current call stack, without the leading HLog and ErrorHelper frames

        val tempThrowable = IllegalStateException("")
        removeStartingLinesWithCrashReporterPackage(tempThrowable)

        // The new trace is the current call stack, minus leading HLog and ErrorHelper frames,
        // followed by the throwable's own frames. The passed throwable itself is mutated and
        // returned.
        throwable.stackTrace = tempThrowable.stackTrace + throwable.stackTrace

        return throwable
    }

    private fun removeStartingLinesWithCrashReporterPackage(throwable: Throwable): Throwable {
        val stackTrace = throwable.stackTrace
        var index = 0
        // Counts leading frames whose class name starts with HLog or ErrorHelper. The prefix match
        // also covers their nested classes, such as lambdas.
        for (sTrace in stackTrace) {
            if (!sTrace.className.startsWith(HLog::class.java.name) &&
                    !sTrace.className.startsWith(ErrorHelper::class.java.name)
            ) {
                break
            }
            index++
        }
        // If every frame matched, the trace is kept whole instead of being trimmed to empty.
        if (index < stackTrace.size) {
            throwable.stackTrace = throwable.stackTrace.copyOfRange(index, throwable.stackTrace.size)
        }
        return throwable
    }

    private const val ERROR_TAG = "DRAVOVIA-ERROR"
    private const val INFO_TAG = "DRAVOVIA-INFO"
    private const val DEBUG_TAG = "DRAVOVIA-DEBUG"
}
