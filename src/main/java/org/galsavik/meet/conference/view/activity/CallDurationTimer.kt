/*
 * Keeps the call-duration label current: a 24-hour countdown ticking each second is turned back
 * into elapsed seconds, stored on the activity and written to its timer label as HH:MM:SS, with
 * visibility set from tenant and user settings. It runs only after start(), and onFinish does
 * nothing, so updates stop after 24 hours.
 */
package org.galsavik.meet.conference.view.activity

import android.os.CountDownTimer
import android.view.View
import java.util.Locale
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler

class CallDurationTimer(private val conferenceActivity: JioConferenceActivity) :
    CountDownTimer(24 * 60 * 60 * 1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            // E.g. 86,395,000 ms remaining gives 5,000 ms elapsed, which the division below
            // truncates to 5 seconds.
            val startTime: Long = 24 * 60 * 60 * 1000 - millisUntilFinished
            conferenceActivity.callDurationSeconds = (startTime / 1000).toInt()
            var differenceInSeconds = conferenceActivity.callDurationSeconds
            if (conferenceActivity.isBreakOutRoomActive && conferenceActivity.conferenceParams != null && !conferenceActivity.conferenceParams!!.isWebinar) {
                // In a non-webinar breakout room the shown time counts from the breakout start,
                // both values in whole seconds.
                differenceInSeconds -= conferenceActivity.breakOutRoomStartedAt
            }
            val seconds = differenceInSeconds % 60
            // 3725 seconds gives hours 1, minutes 2, seconds 5, shown as 01:02:05.
            val minutes = differenceInSeconds % 3600 / 60
            val hrs = differenceInSeconds / 60 / 60
            conferenceActivity.mCallTimer?.text =
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d", hrs, minutes, seconds
                )
            if (conferenceActivity.conferenceParams != null && conferenceActivity.conferenceParams!!.isWebinar) {
                conferenceActivity.mCallTimer?.text =
                    String.format(
                        Locale.getDefault(),
                        "%02d:%02d:%02d", hrs, minutes, seconds
                    )
            }
            // Only the first matching branch applies; if none matches, the label keeps whatever
            // visibility it already had.
            if (!TenantConfig.tenantConfig.setting.canShowMyConnectedTime) {
                conferenceActivity.setVisibility(conferenceActivity.mCallTimer, View.VISIBLE)
            } else if (!conferenceActivity.pre.getShowConnectedTime) {
                conferenceActivity.setVisibility(conferenceActivity.mCallTimer, View.GONE)
            } else if (conferenceActivity.conferenceParams != null && !conferenceActivity.conferenceParams!!.isWebinar) {
                conferenceActivity.setVisibility(conferenceActivity.mCallTimer, View.VISIBLE)
            }
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    override fun onFinish() {}
}
