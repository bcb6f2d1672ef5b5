/*
 * Handles the result of an internet check before joining. A connected result starts the
 * meeting-room connection, and a disconnected one shows a could-not-join alert on the UI thread.
 */
package org.galsavik.meet.conference.view.activity

import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.libraries.logs.Logger

class InternetCheckHandler(private val activity: JioConferenceActivity) {
    operator fun invoke(connected: Boolean) {
        if (connected) {
            Logger.info("JioConferenceActivity", "Internet is connected")
            activity.connectToMeetingRoom()
        } else {
            Logger.error("JioConferenceActivity", "Internet is not connected")
            activity.runOnUiThread { showJoinFailureAlert(activity) }
        }
        // Both branches hand the check subscription to the composite disposable and clear the
        // field. The !! requires checkInternetDisposable to be set before this runs, or a
        // NullPointerException is thrown.
        activity.compositeDisposable?.add(activity.checkInternetDisposable!!)
        activity.checkInternetDisposable = null
    }

    companion object {
        private fun showJoinFailureAlert(activity: JioConferenceActivity) {
            activity.alertLockRoom(
                Extensions.getStringByLocale(activity, R.string.oops_could_not_join_meeting),
                Extensions.getStringByLocale(activity, R.string.sso_button_ok),
                false,
                true
            )
        }
    }
}
