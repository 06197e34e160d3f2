/*
 * Converts between epoch-millisecond timestamps and date strings, and compares two timestamps by
 * calendar day or by hour gap. Calendar and SimpleDateFormat use the device's default time zone,
 * and each call builds its own formatter.
 */
package com.dravovia.app.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class DateUtils @Inject constructor() {
    fun isSameDay(date1: Long, date2: Long): Boolean {
        val dayOneCalendar = Calendar.getInstance()
        val dayTwoCalendar = Calendar.getInstance()

        dayOneCalendar.timeInMillis = date1
        dayTwoCalendar.timeInMillis = date2

        // Both calendars use the default time zone, so two instants can be the same day in one
        // zone and different days in another.
        return dayOneCalendar[Calendar.YEAR] == dayTwoCalendar[Calendar.YEAR] &&
               dayOneCalendar[Calendar.DAY_OF_YEAR] == dayTwoCalendar[Calendar.DAY_OF_YEAR]
    }

    fun diffIsLessThan(numHours: Int, date1: Long, date2: Long): Boolean {
        // convert to minutes
        val diffMin = (date2 - date1) / 1000 / 60
        // Integer division truncates, so with numHours 2 a gap of 119 min 59 s becomes 119 and
        // passes. A negative gap, where date2 is before date1, passes whenever numHours is not
        // negative.
        return diffMin < numHours * 60
    }

    @Throws(ParseException::class)
    fun timestampFromUTCDate(date: String): Long {
        // Z expects a numeric offset such as +0000 after the seconds.
        val format = "yyyy-MM-dd'T'HH:mm:ssZ"
        return SimpleDateFormat(format, Locale.ENGLISH).parse(date)!!.time
    }

    @Throws(ParseException::class)
    fun timestampFromDate(date: String): Long {
        val format = "yyyy-MM-dd"
        // A date-only string parses to midnight in the default time zone.
        return SimpleDateFormat(format, Locale.ENGLISH).parse(date)!!.time
    }

    @Throws(ParseException::class)
    fun timestampFromTime(date: String): Long {
        val format = "yyyy-MM-dd HH:mm:ss"
        return SimpleDateFormat(format, Locale.ENGLISH).parse(date)!!.time
    }

    fun dateFromTimestamp(time: Long): String {
        val date = Date()
        date.time = time
        val format = "yyyy-MM-dd"
        return SimpleDateFormat(format, Locale.ENGLISH).format(date)
    }
}
