/*
 * Implements the polls view model's listener for the conference activity: a deleted poll becomes a
 * toast, and a newly live poll becomes a toast followed by the polls dialog.
 */
package org.galsavik.meet.conference.view.activity

import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.toast
import org.galsavik.meet.webinar.ui.dialog.PollsFragmentDialog
import org.galsavik.meet.webinar.viewmodel.PollsViewModelListener

/**
 * Handles polls events in the activity.
 */
class ActivityPollsListener(private val activity: JioConferenceActivity) :
    PollsViewModelListener {
    override fun showPollDeletedToast() {
        // The deletion toast is posted to the activity's UI thread, while the live-poll path below
        // runs on the calling thread.
        activity.runOnUiThread {
            activity.toast(activity.getString(R.string.a_poll_deleted), 0)
        }
    }

    override fun showPollsFragmentDialog() {
        activity.toast(activity.getString(R.string.new_poll_is_live))
        PollsFragmentDialog.show(activity)
    }
}
