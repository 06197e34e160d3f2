package com.dravovia.app.core.extensions

/**
 * Creates a collection with [old] object replaced with [replacement].
 * If [old] object is not found then an unchanged copy of [this] is returned.
 */
fun <E> Iterable<E>.replace(old: E, replacement: E) =
    map { if (it == old) replacement else it }

/**
 * Creates a list with all instances of given type changed according to given [transform].
 *
 * @param transform transformation from old type instance to new one.
 * @return list of all instances of given type changed according to given [transform].
 */
inline fun <reified T, R> Iterable<*>.mapIsInstance(transform: (T) -> R): List<Any?> =
    map { if (it is T) transform(it) else it }
