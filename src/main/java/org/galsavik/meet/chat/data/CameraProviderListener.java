/*
 * Packs a target object and an integer opcode into a Runnable so that one class can carry ten
 * different deferred actions. run() picks the action from the opcode and hands the target to a
 * static method on another class. The caller must pair each opcode with a target of the type cast
 * in its branch, because a mismatch throws ClassCastException when run() executes, not when the
 * object is built.
 */
package org.galsavik.meet.chat.data;

import android.widget.AdapterView;

import org.galsavik.meet.chat.fragments.ChatFragment;
import org.galsavik.meet.common.customview.ComingSoonDialogFragment;
import org.galsavik.meet.common.customview.CustomView;
import org.galsavik.meet.common.util.OnSingleClickListener;
import org.galsavik.meet.conference.view.viewmodel.ParticipantsViewModel;
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter;
import org.galsavik.meet.dialog.VideoPreviewDialogFragment;
import org.galsavik.meet.meeting.ui.MeetingsFragment;
import org.galsavik.meet.meeting.ui.MeetingsFragment$scheduleForMeetingListUpdate$1;
import org.galsavik.meet.planmeeting.ui.InviteParticipantDialogFragment;
import org.galsavik.meet.socket.models.DeleteMessageEvent;
import org.galsavik.meet.socket.socket.DefaultWebSocketManager;

public final class CameraProviderListener implements Runnable {
    /**
     * Selects the branch in run(): 0 through 8 map to fixed actions, and every other value takes
     * the default branch.
     */
    public final int opcode;

    /**
     * Held as Object and cast only inside run(), so its real type must match what the chosen
     * opcode's branch expects.
     */
    public final Object target;

    /**
     * The target comes first and the opcode second; for example, new
     * CameraProviderListener(fragment, 6) later calls
     * VideoPreviewDialogFragment.bindCameraAfterFuture with that fragment.
     */
    public CameraProviderListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each branch returns right after its one call, so exactly one action runs per run().
        switch (opcode) {
            case 0:
                ChatRepositoryImpl.handleDeleteMessageEvent((DeleteMessageEvent) target);
                return;
            case 1:
                ChatFragment.updateAdapterView((AdapterView) target);
                return;
            case 2:
                CustomView.dismissComingSoonDialog((ComingSoonDialogFragment) target);
                return;
            case 3:
                OnSingleClickListener.resetClickState((OnSingleClickListener) target);
                return;
            case 4:
                ParticipantsViewModel.markLocalParticipantConnected((ParticipantsViewModel) target);
                return;
            case 5:
                CompositeAdapter.runScheduledInvalidate((CompositeAdapter) target);
                return;
            case 6:
                VideoPreviewDialogFragment.bindCameraAfterFuture((VideoPreviewDialogFragment) target);
                return;
            case 7:
                MeetingsFragment$scheduleForMeetingListUpdate$1.updateMeetingList((MeetingsFragment) target);
                return;
            case 8:
                InviteParticipantDialogFragment.scrollChipsToBottom((InviteParticipantDialogFragment) target);
                return;
            // Any opcode outside 0 to 8, including negative ones, lands here, so the target must
            // then be a DefaultWebSocketManager.
            default:
                DefaultWebSocketManager.postRoomConnectionStatus((DefaultWebSocketManager) target);
                return;
        }
    }
}
