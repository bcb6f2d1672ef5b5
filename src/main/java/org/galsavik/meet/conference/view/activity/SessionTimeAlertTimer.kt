/*
 * Counts down once a second until the current session's end and shows or hides the session-time
 * alert on the conference activity. Nothing happens on finish, so whatever the last tick left on
 * screen stays.
 */
package org.galsavik.meet.conference.view.activity

import android.os.CountDownTimer
import com.galsavik.meet.lite.R
import java.util.concurrent.TimeUnit
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.extensions.getCurrentTime

/**
 * The countdown length is fixed at construction from the clock at that moment.
 */
class SessionTimeAlertTimer(
    private val currentSessionEndTime: Long,
    private val lastSessionEndTime: Long,
    private val activity: JioConferenceActivity
) : CountDownTimer(currentSessionEndTime - getCurrentTime(), 1000) {
    override fun onFinish() {}

    override fun onTick(p0: Long) {
        // Remaining time is recomputed from the clock instead of taken from the tick argument.
        val timeRemaining = currentSessionEndTime - getCurrentTime()
        // toMinutes truncates: 14 min 59 s gives 14, and anything under two minutes, including 0,
        // takes the singular message.
        val timeInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeRemaining)
        // Show the alert only in the last 15 minutes of a session that is not the final one
        if (currentSessionEndTime < lastSessionEndTime && timeRemaining <= 900000L) {
            activity.sessionTimeViewStub?.visible()
            if (timeInMinutes > 1)
                activity.sessionTimeAlertMessage?.text =
                    activity.getString(
                        R.string.session_time_alert_message_mins,
                        timeInMinutes
                    )
            else activity.sessionTimeAlertMessage?.text =
                activity.getString(
                    R.string.session_time_alert_message_min,
                    timeInMinutes
                )
        } else {
            // Also hides it earlier in the session, e.g. with 20 minutes still left.
            activity.sessionTimeViewStub?.gone()
        }
    }
}
