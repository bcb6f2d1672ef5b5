/*
 * Converts UTC ISO timestamps with milliseconds and a literal Z into local display strings and
 * epoch milliseconds, and uses them to place a Sessions entry as not ready, ready, ongoing or
 * ended. Every converter parses in UTC and formats in the device's default zone and locale.
 * getTimeInMillis and getCurrentTime both round-trip through the same minute-precision pattern, so
 * session times and now are compared in whole minutes.
 */
package org.galsavik.meet.common.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.galsavik.meet.meeting.model.Sessions
import org.galsavik.meet.meeting.ui.SessionsListDialogFragment

/**
 * Holds the most recently launched dialog; each launchSessionsScreen call overwrites it.
 */
private var sessionsListDialogFragment: SessionsListDialogFragment? = null

fun getConvertedDate(date: String): String {
    // The pattern quotes Z as a literal, so UTC has to be set explicitly on the next line; input
    // that does not match the pattern makes parse throw ParseException.
    val dateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    dateFormat1.timeZone = TimeZone.getTimeZone("UTC")
    val utcDate = dateFormat1.parse(date)
    // Month abbreviations follow the default locale, so the output text varies with device
    // language.
    val dateFormat2 = SimpleDateFormat("dd MMM", Locale.getDefault())
    dateFormat2.timeZone = TimeZone.getDefault()
    return dateFormat2.format(utcDate)
}

@Throws(ParseException::class)
fun getConvertedDateTime(time: String): String {
    val dateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    dateFormat1.timeZone = TimeZone.getTimeZone("UTC")
    val utcDate = dateFormat1.parse(time)
    val dateFormat2 = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
    dateFormat2.timeZone = TimeZone.getDefault()
    return dateFormat2.format(utcDate)
}

fun getConvertedFullDate(date: String): String {
    val dateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    dateFormat1.timeZone = TimeZone.getTimeZone("UTC")
    val utcDate = dateFormat1.parse(date)
    val dateFormat2 = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    dateFormat2.timeZone = TimeZone.getDefault()
    return dateFormat2.format(utcDate)
}

fun getConvertedTime(time: String): String {
    val dateFormat1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    dateFormat1.timeZone = TimeZone.getTimeZone("UTC")
    val utcDate = dateFormat1.parse(time)
    val dateFormat2 = SimpleDateFormat("hh:mm aaa", Locale.getDefault())
    dateFormat2.timeZone = TimeZone.getDefault()
    return dateFormat2.format(utcDate)
}

fun getCurrentTime(): Long {
    val dateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
    // Formatting then parsing drops seconds and milliseconds, so 10:04:37.512 becomes
    // 10:04:00.000, the same precision getTimeInMillis produces.
    return dateFormat.parse(dateFormat.format(Date())).time
}

fun getTimeInMillis(time: String?): Long {
    val dateFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault())
    // Goes from UTC string to local display string to local Date, so the result is the instant
    // truncated to the minute.
    val date = time?.let { getConvertedDateTime(it) }?.let { dateFormat.parse(it) }
    return (date as Date).time
}

fun Sessions.hasMeetingEnded(): Boolean = getCurrentTime() > getTimeInMillis(this.endTime)

/**
 * Both comparisons are strict, so during the whole start minute the truncated now equals the start
 * and the session is not yet ongoing.
 */
fun Sessions.isMeetingOngoing(): Boolean = getCurrentTime() > getTimeInMillis(this.startTime) &&
        getCurrentTime() < getTimeInMillis(this.endTime)

fun Sessions.isMeetingReadyToStart(): Boolean {
    // Ready once the start is at most five minutes away
    val timeDiffInMillis = getTimeInMillis(this.startTime) - getCurrentTime()
    // Also true once the start has passed, since the difference is then negative. For example,
    // with a start of 10:05, now 10:01 gives 240000 and true, while 09:59 gives 360000 and false.
    return if (timeDiffInMillis <= 300000) {
        true
    } else {
        false
    }
}

fun launchSessionsScreen(
    context: FragmentActivity,
    isRedirectToDashboard: Boolean?,
    parentMeetingId: String?,
    isGuestUser: Boolean? = false,
) {
    // A new fragment is created on every call; the values reach it as bundle arguments under these
    // keys, shown with the tag SessionsListDialogFragment.
    sessionsListDialogFragment = SessionsListDialogFragment()
    context.showDialogFragment(
        sessionsListDialogFragment!!, bundleOf(
            "isRedirectToDashboard" to isRedirectToDashboard,
            "parentMeetingId" to parentMeetingId,
            "isGuestUser" to isGuestUser
        ), "SessionsListDialogFragment", true
    )
}

fun launchSessionsScreen(
    context: FragmentActivity,
    isRedirectToDashboard: Boolean?,
    parentMeetingId: String?,
    isGuestUser: Boolean? = false,
    meetingId: String?,
    pin: String?
) {
    // Same as the shorter overload, plus meetingId and pin in the arguments.
    sessionsListDialogFragment = SessionsListDialogFragment()
    context.showDialogFragment(
        sessionsListDialogFragment!!, bundleOf(
            "isRedirectToDashboard" to isRedirectToDashboard,
            "parentMeetingId" to parentMeetingId,
            "isGuestUser" to isGuestUser,
            "meetingId" to meetingId,
            "pin" to pin
        ), "SessionsListDialogFragment", true
    )
}
