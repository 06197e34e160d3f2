/*
 * Helpers for logging and classifying throwables: one renders a stack trace to a string, and
 * another treats interrupt, network and TLS failures as expected, looking at the cause when the
 * throwable is an Apollo network or parse exception.
 */
package com.dravovia.app.core.extensions

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.ApolloParseException
import java.io.InterruptedIOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

fun Throwable.stackTraceAsString(): String {
    val stringWriter = StringWriter()
    printStackTrace(PrintWriter(stringWriter))
    return stringWriter.toString()
}

fun Throwable.isExpectedException(): Boolean {
    // For an Apollo wrapper only its cause is checked, so a null cause makes the result false.
    val cause = if (this.isApolloException()) this.cause else this
    return cause is InterruptedException
            || cause is UnknownHostException
            || cause is SocketTimeoutException
            || cause is InterruptedIOException
            || cause is SSLException
            || cause is ConnectException
            || cause is SocketException
}

fun Throwable.isApolloException(): Boolean {
    return this is ApolloNetworkException
            || this is ApolloParseException
}
