package org.galsavik.meet.webinar.ui.activity

import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.webinar.util.TimerUtility

/**
 * Converts time with DateTimeUtility, then hands that duration and the activity's timer text to TimerUtility.
 */
internal suspend fun startAttendeeTimer(time: String, activity: WebinarVideoActivity) {
    val duration = DateTimeUtility.getLongTime(time)
    val attendeeTimer = activity.binding.textTimer
    TimerUtility.setAttendeeTimer(duration, attendeeTimer)
}
