/*
 * Small list helpers that return null instead of an empty list or a missing index.
 */
package com.dravovia.app.core.extensions

fun <T> List<T>.nullIfEmpty(): List<T>? {
    return if (isNotEmpty()) this else null
}

fun <T>List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    forEachIndexed { index, t ->
        if (predicate(t)) return index
    }
    return null
}
