/*
 * Shows a dialog that renders the meeting info screen in Compose for the args and edit listener
 * passed to its constructor. The screen also receives the injected invitation builders and the
 * recording download manager. When either constructor value is missing, onViewCreated dismisses
 * the dialog and ComposeContentView draws nothing.
 */
package org.galsavik.meet.planmeeting.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.meeting.compose.model.MeetingInfoArgs
import org.galsavik.meet.planmeeting.ui.screens.LaunchMeetingInfoScreen
import org.galsavik.meet.planmeeting.util.EditMeetingListener
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder

@AndroidEntryPoint
class MeetingInfoFragment(
    private val meetingInfoArgs: MeetingInfoArgs? = null,
    private val editMeetingListener: EditMeetingListener? = null
) : Hilt_MeetingInfoFragment() {

    /**
     * Hilt fills these before the view exists, so ComposeContentView reads them without checks.
     */
    @Inject
    lateinit var invitationTemplateBuilder: InvitationTemplateBuilder
    @Inject
    lateinit var jioInvitationTemplateBuilder: JioInvitationTemplateBuilder
    @Inject
    lateinit var recordingDownloadManager: MeetingRecordingDownloadManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the meeting and the
        // listener its opener handed in: it closes rather than show a meeting it does not have.
        if (meetingInfoArgs == null || editMeetingListener == null) dismissAllowingStateLoss()
    }

    @Composable
    override fun ComposeContentView() {
        // These early returns leave the content empty while the dismiss from onViewCreated takes
        // effect.
        val meetingInfoArgs = meetingInfoArgs ?: return
        val editMeetingListener = editMeetingListener ?: return

        // Applied to the dialog's own window, not the activity's.
        Extensions.disableScreenShot(this.dialog?.window)

        // The trailing lambda is the screen's close action.
        return LaunchMeetingInfoScreen(
            requireActivity(),
            meetingInfoArgs,
            recordingDownloadManager,
            invitationTemplateBuilder,
            jioInvitationTemplateBuilder,
            editMeetingListener
        ) {
            // Only a PlanMeetingActivity host is finished; with any other host, only the dialog
            // closes.
            when(val activity = activity){
                is PlanMeetingActivity->{
                    activity.finish()
                }
            }
            dismissAllowingStateLoss()
        }
    }
}
