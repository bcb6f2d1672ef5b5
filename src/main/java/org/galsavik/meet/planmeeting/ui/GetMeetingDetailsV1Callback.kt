/*
 * Handles each state of a meeting-details fetch. It shows a progress dialog only when joining,
 * stores the first result on the fragment, and joins afterwards if asked.
 */
package org.galsavik.meet.planmeeting.ui

import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.schedule.model.MeetingDetails

class GetMeetingDetailsV1Callback(
    private val isToJoin: Boolean,
    private val fragment: MeetingInfoDialogFragment
) : (Result<ArrayList<MeetingDetails>>) -> Unit {
    override fun invoke(result: Result<ArrayList<MeetingDetails>>) {
        when (result) {
            is Result.Loading -> {
                if (isToJoin) fragment.showDialog(fragment.getString(R.string.fetching_meeting_details))
            }

            is Result.Success -> {
                fragment.hideDialog()
                // A null or empty list leaves meetingDetailModel null, since firstOrNull returns
                // null instead of throwing.
                fragment.meetingDetailModel =
                    result.data?.firstOrNull()
                // This runs after the model is stored, so joinMeeting sees the new details.
                if (isToJoin) fragment.joinMeeting()
            }

            is Result.Failure -> {
                fragment.hideDialog()
                CustomView.ShowToast(fragment.requireActivity(), result.networkError.errorMessage)
            }
        }
    }
}
