/*
 * Handles edits from MeetingInfoDialogFragment on behalf of MeetingsFragment. An update opens
 * PlanMeetingActivity with the edit data in a Bundle, then dismisses the dialog. Cancelling future
 * occurrences or updating details refetches the upcoming meetings.
 */
package org.galsavik.meet.meeting.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.planmeeting.model.DeclineMeetingOption
import org.galsavik.meet.planmeeting.ui.MeetingInfoDialogFragment
import org.galsavik.meet.planmeeting.ui.PlanMeetingActivity
import org.galsavik.meet.planmeeting.util.EditMeetingListener
import org.galsavik.meet.schedule.model.MeetingDetails

class UpdateMeetingListener(
    private val fragment: MeetingsFragment,
    private val meetingInfoDialogFragment: MeetingInfoDialogFragment,
) :
    EditMeetingListener {
    override fun editMeeting(
        update: Boolean,
        meetingDetails: MeetingDetails?,
        declinedUserIds: ArrayList<String>?,
        declineItem: DeclineMeetingOption?,
        currentDate: String?,
    ) {
        // When update is false, neither the activity launch nor the dismissal runs.
        if (update) {
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_UPDATE", true)
            bundle.putParcelable("EXTRA_UPDATE_PAYLOAD", meetingDetails)
            bundle.putStringArrayList("EXTRA_DECLINED_USER_IDS", declinedUserIds)
            // A null declineItem falls back to the series option "all".
            bundle.putString(
                "EXTRA_EDIT_MEETING_OPTION",
                declineItem?.seriesOption ?: "all",
            )
            bundle.putString("EXTRA_EDIT_MEETING_CURRENT_DATE", currentDate)

            // The activity starts only while the fragment is attached, but the dismissal below is
            // scheduled either way.
            if (fragment.isAdded) {
                fragment.activity?.let {
                    it.openActivity(
                        PlanMeetingActivity::class.java,
                        bundle,
                        null,
                        null,
                        false,
                    )
                }
            }

            // The dismissal runs 500 ms later on the main looper. dismissAllowingStateLoss lets it
            // proceed even after the host's state has been saved.
            Handler(Looper.getMainLooper()).postDelayed({
                meetingInfoDialogFragment.dismissAllowingStateLoss()
            }, 500)
        }
    }

    override fun onCancelFutureOccurrences() {
        // Passes true to fetchUpcomingMeetings, so the list is reloaded after future occurrences
        // are cancelled.
        fragment.fetchUpcomingMeetings(true)
    }

    override fun updateMeetingDetails() {
        fragment.fetchUpcomingMeetings(true)
    }
}
