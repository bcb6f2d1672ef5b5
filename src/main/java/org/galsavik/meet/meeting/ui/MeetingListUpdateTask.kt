/*
 * A TimerTask that makes the MeetingsFragment list adapter redraw all rows on the activity's UI
 * thread.
 */
package org.galsavik.meet.meeting.ui

import java.util.TimerTask

class MeetingListUpdateTask(private val fragment: MeetingsFragment) : TimerTask() {

    override fun run() {
        val activity = fragment.activity
        // With no attached activity, there is no UI thread, so nothing runs.
        if (activity != null) {
            activity.runOnUiThread { notifyAdapterChanged(fragment) }
        }
    }

    companion object {
        @JvmStatic
        fun notifyAdapterChanged(fragment: MeetingsFragment) =
            fragment.mMeetingsListAdapter.notifyDataSetChanged()
    }
}
