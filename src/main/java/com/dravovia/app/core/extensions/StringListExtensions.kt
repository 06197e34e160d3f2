/*
 * Drops null and empty strings from a list, keeping their order.
 */
package com.dravovia.app.core.extensions

fun List<String?>.filterNotNullAndNotEmpty() = filterNotNull().filter { it.isNotEmpty() }
