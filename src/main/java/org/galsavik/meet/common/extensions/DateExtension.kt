/*
 * Turns epoch-millisecond timestamps into Date and Calendar objects and formats dates as strings
 * using patterns supplied by the caller.
 */
package org.galsavik.meet.common.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.toDate(): Date {
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return calendar.time
}

fun Long.calendarInstance(): Calendar {
    val calendar: Calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return calendar
}

/**
 * The formatter uses the default time zone and locale, not this Calendar's own zone.
 */
fun Calendar.format(pattern: String): String {
    val sdf = SimpleDateFormat(pattern)
    return sdf.format(time)
}

fun Long.formatDate(pattern:String):String{
    // Zero is treated as no timestamp, so it yields an empty string instead of the epoch date.
    if(this==0L){
        return ""
    }
    val calendar = Calendar.getInstance()
    calendar.timeZone = TimeZone.getDefault()
    calendar.timeInMillis = this

    val sdf=SimpleDateFormat(pattern)
    return sdf.format(calendar.time)

}

fun Calendar.getHourOfDay() = get(Calendar.HOUR_OF_DAY)
fun Calendar.getMinute() = get(Calendar.MINUTE)

// Formatter for UTC Format where pattern is "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
fun Date.getUtcTime(pattern:String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): String {
    val calendar = Calendar.getInstance()
    calendar.time = this.clone() as Date
    val tz = TimeZone.getTimeZone("UTC")
    calendar.timeZone = tz
    // Fixing the locale to English and the zone to UTC means an instant of 0 millis formats as
    // 1970-01-01T00:00:00.000Z with the default pattern.
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    sdf.timeZone = tz
    return sdf.format(this.time)
}
