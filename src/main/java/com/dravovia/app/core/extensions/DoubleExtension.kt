package com.dravovia.app.core.extensions

import java.text.NumberFormat
import java.util.Locale

/**
 * Formats this [Double] as a string
 * @param digits number of digits required
 * @return [String] with number of digits
 */
fun Double.format(digits: Int) = String.format("%.${digits}f", this)

/**
 * The percent format scales by 100: 0.25 becomes "25%" in an English locale.
 */
fun Double.formatPercentage(locale: Locale = Locale.getDefault()) =
    NumberFormat.getPercentInstance(locale).format(this)
