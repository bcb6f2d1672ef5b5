/*
 * Closes the meeting 48 seconds after start(). Ticks only log the seconds left. onFinish stops the
 * media player, shows at most one toast chosen from connectivity and the called users, shows the
 * end-call dialog, and then closes the meeting 100 ms later on the main looper. isShowingToast is
 * a mutable holder passed in, so clearing it here is seen by anything else holding it.
 */
package org.galsavik.meet.conference.view.activity

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.galsavik.meet.lite.R
import kotlin.jvm.internal.Ref
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log

class HideTimer(
    private val conferenceActivity: JioConferenceActivity,
    private val isShowingToast: Ref.BooleanRef
) : CountDownTimer(48000, 1000) {
    override fun onFinish() {
        try {
            conferenceActivity.mediaPlayer.stop()
            // Branches are tried in order; the connectivity toast is then suppressed while
            // isInternetDisruptedToastShown stays true.
            if (!Extensions.isInternetAvailable(conferenceActivity) && !conferenceActivity.isInternetDisruptedToastShown) {
                conferenceActivity.handleToastMessages("ShowShortToast", Extensions.getStringByLocale(conferenceActivity, R.string.internet_connection_disrupted))
                conferenceActivity.isInternetDisruptedToastShown = true
            } else if (conferenceActivity.conferenceParams?.userIds?.isNotEmpty() == true && conferenceActivity.conferenceParams?.userIds?.size!! > 1) {
                conferenceActivity.handleToastMessages("ShowShortToast", Extensions.getStringByLocale(conferenceActivity, R.string.no_answer_call))
            } else if (conferenceActivity.callCutCounter != 0 || conferenceActivity.conferenceParams == null ||
                conferenceActivity.conferenceParams!!.groupName == null ||
                !conferenceActivity.conferenceParams!!.groupName!!.contains(
                    conferenceActivity.pre.getName!!
                )
            ) {
                // The group-name toast shows only while the shared flag is true, and clearing it
                // stops later finishes from repeating it.
                if (isShowingToast.element) {
                    isShowingToast.element = false
                    conferenceActivity.handleToastMessages(
                        "ShowShortToast", conferenceActivity.conferenceParams?.groupName?.trim { it <= ' ' } +
                                " " + Extensions.getStringByLocale(conferenceActivity, R.string.participant_not_answer_message)
                    )
                }
            } else {
                // Reached only when no call cut was counted and groupName contains the user's own
                // name, so the title without the owner is used.
                conferenceActivity.handleToastMessages(
                    "ShowShortToast", conferenceActivity.getTitleWithoutOwner().trim { it <= ' ' } +
                            " " + Extensions.getStringByLocale(conferenceActivity, R.string.participant_not_answer_message)
                )
            }
            if (conferenceActivity.mEndCallDialog != null && !conferenceActivity.mEndCallDialog!!.isShowing && !conferenceActivity.isFinishing) {
                conferenceActivity.mEndCallDialog!!.show()
            }
            // Runs on the main looper 100 ms after the dialog is shown.
            Handler(Looper.getMainLooper()).postDelayed(
                { closeMeetingOnTimeout() },
                100
            )
        } catch (e: Exception) {
            // A throw above skips the dialog and the scheduled close; only the log below still
            // runs.
            LorlaNiaExceptionHandler.handle(e)
        }
        Log.d("JioConferenceActivity", "finished")
    }

    override fun onTick(millisUntilFinished: Long) {
        Log.d("JioConferenceActivity", "seconds remaining: " + millisUntilFinished / 1000)
    }

    private fun closeMeetingOnTimeout() {
        conferenceActivity.closeMeeting(positiveResult = true, waitForInput = false)
    }
}
