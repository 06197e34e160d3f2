package com.dravovia.app.core.extensions

import kotlin.math.abs

/**
 * Extension function which takes two Long, take their difference and returns an
 * absolute value in hours
 */
fun Long.diffInHours(time: Long): Int = abs(this.minus(time).millisToHours())

/**
 * Extension function which takes a millisecond and converts it to hours
 */
private fun Long.millisToHours(): Int = (this / (1000 * 60 * 60.0F)).toInt()
