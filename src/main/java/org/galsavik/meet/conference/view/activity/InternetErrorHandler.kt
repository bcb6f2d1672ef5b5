/*
 * Handles a failed internet check. It files the check subscription with the activity's composite
 * disposable, clears the field, logs the error and shows a could-not-join alert on the UI thread.
 */
package org.galsavik.meet.conference.view.activity

import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.libraries.logs.Logger

class InternetErrorHandler(private val activity: JioConferenceActivity) {
    operator fun invoke(it: Throwable) {
        // checkInternetDisposable must be non-null here, because !! throws otherwise.
        activity.compositeDisposable?.add(activity.checkInternetDisposable!!)
        activity.checkInternetDisposable = null
        Logger.error("JioConferenceActivity", "Internet is not connected error $it")
        activity.runOnUiThread {
            showJoinFailureAlert(activity)
        }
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
