/*
 * Hosts the meeting-planning flow as a dialog whose Compose content is the plan-meeting navigation
 * graph, fed with this fragment's arguments and two callbacks. When the graph reports a finished
 * meeting, launchMeetingInfoScreen asks the repository to refresh, opens a meeting info dialog,
 * shows a confirmation toast and closes this dialog. If the user then chooses edit in the info
 * dialog, a new instance of this fragment opens with the edit payload in its arguments, and the
 * info dialog is closed half a second later.
 */
package org.galsavik.meet.planmeeting.ui

import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import com.galsavik.meet.lite.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.dashboard.view.activity.repository.MeetingsRepository
import org.galsavik.meet.meeting.compose.model.MeetingInfoArgs
import org.galsavik.meet.planmeeting.model.DeclineMeetingOption
import org.galsavik.meet.planmeeting.model.MeetingInfoArguments
import org.galsavik.meet.planmeeting.navigation.PlanMeetingNavGraph
import org.galsavik.meet.planmeeting.util.EditMeetingListener
import org.galsavik.meet.schedule.model.MeetingDetails
import android.os.Bundle

class PlanMeetingFragment : Hilt_PlanMeetingFragment() {
    private fun launchMeetingInfoScreen(meetingInfoArguments: MeetingInfoArguments) {
        // postValue can be called from any thread; the true value asks observers of this live data
        // to reload the meetings.
        MeetingsRepository.getInstance()
            .refreshMeetingsMutableLiveData.postValue(true)
        // Declared before it is built so the listener below can reach the info fragment through
        // this variable once the constructor has assigned it.
        var meetingInfoFragment: MeetingInfoFragment? = null
        val args = MeetingInfoArgs(
            meetingInfoArguments.meetingDetails,
            meetingInfoArguments.planMeetingRequest,
            meetingInfoArguments.isUpdated
        )
        meetingInfoFragment = MeetingInfoFragment(
            args,
            object : EditMeetingListener {
                override fun editMeeting(
                    edit: Boolean,
                    updateMeetingDetail: MeetingDetails?,
                    declinedUserIds: ArrayList<String>?,
                    declineMeetingOption: DeclineMeetingOption?,
                    currentDate: String?
                ) {
                    if (edit) {
                        val bundle = Bundle()
                        bundle.putParcelable("EXTRA_UPDATE_PAYLOAD", updateMeetingDetail)
                        bundle.putStringArrayList("EXTRA_DECLINED_USER_IDS", declinedUserIds)
                        // With no decline option given, the edit applies to the whole series as
                        // "all".
                        val seriesOption = declineMeetingOption?.seriesOption ?: "all"
                        bundle.putString("EXTRA_EDIT_MEETING_OPTION", seriesOption)
                        bundle.putString("EXTRA_EDIT_MEETING_CURRENT_DATE", currentDate)
                        // Runs in the info fragment's scope, so requireActivity resolves against
                        // that fragment, which is still attached.
                        meetingInfoFragment?.apply {
                            // The edit screen is a fresh instance of this same fragment, told
                            // apart only by the EXTRA_ keys in its arguments bundle.
                            val dialogFragment = PlanMeetingFragment()
                            dialogFragment.arguments = bundle
                            dialogFragment.show(
                                requireActivity().supportFragmentManager,
                                "PlanMeetingFragment"
                            )
                        }
                        // Close the info dialog shortly after the edit screen is shown
                        CoroutineScope(Dispatchers.Main).launch {
                            delay(500L)
                            // Allowing state loss lets the dismissal go through even if the
                            // activity saved its state during the delay.
                            meetingInfoFragment?.dismissAllowingStateLoss()
                        }
                    } else {
                        dialog?.dismiss()
                    }
                }
            }
        )
        (((context as? ViewComponentManager.FragmentContextWrapper)?.baseContext) as AppCompatActivity).supportFragmentManager.let {
            meetingInfoFragment?.show(
                it,
                "MeetingInfoDialogFragment"
            )
        }
        // isUpdated true gives the update-success text, false the scheduled text.
        val snackBarMsg = if (meetingInfoArguments.isUpdated) {
            getString(R.string.meeting_update_success)
        } else {
            getString(R.string.meeting_scheduled)
        }
        CustomView.showToastAtPosition(
            LayoutInflater.from(context),
            requireContext(),
            snackBarMsg,
            Gravity.BOTTOM,
            false,
            ContextCompat.getColor(requireContext(), R.color.positive_green)
        )
        // Closed last, so the info dialog shown above stays as the visible screen.
        dialog?.dismiss()
    }

    @Composable
    override fun ComposeContentView() {
        // Applied to this dialog's window on each composition.
        Extensions.disableScreenShot(dialog?.window)
        PlanMeetingNavGraph(
            arguments,
            launchMeetingInfoScreen = { meetingInfoArguments ->
                launchMeetingInfoScreen(meetingInfoArguments)
            },
            onBack = {
                dialog?.dismiss()
            }
        )
    }
}
