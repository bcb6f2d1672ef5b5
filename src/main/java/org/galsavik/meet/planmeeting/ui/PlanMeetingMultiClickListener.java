package org.galsavik.meet.planmeeting.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.timepicker.MaterialTimePicker;

import app.databinding2.LayoutChatBinding;
import app.databinding2.WebinarGuestNameBinding;

import org.galsavik.meet.planmeeting.ui.dialogs.MeetingsInfoDialogHelper;
import org.galsavik.meet.settings.model.StreamPlatform;
import org.galsavik.meet.settings.ui.adapter.StreamPlatformAdapter;

/**
 * One click listener class shared by unrelated screens: kind picks a handler and decides the types
 * first and second are cast to, covering plan-meeting chips, the time picker, stream platform
 * choice, webinar guest name, chat send and a dialog with a countdown. Passing objects of the
 * wrong type for a kind fails only when the click arrives, with a ClassCastException.
 */
public final class PlanMeetingMultiClickListener implements View.OnClickListener {
    // Selects the handler that onClick dispatches to and how first and second are cast.
    public final int kind;
    public final Object first;
    public final Object second;

    public PlanMeetingMultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        // first always becomes each handler's first argument and second its second.
        Object first = this.first;
        switch (kind) {
            case 0:
                PlanMeetingActivity planMeetingActivity = (PlanMeetingActivity) first;
                (Boolean.TRUE.equals(((Chip) second).getTag()) ? planMeetingActivity.getBinding().layoutAddCohost : planMeetingActivity.getBinding().layoutInvite).performClick();
                return;
            case 1:
                ((PlanMeetingActivity) first).onTimePicked((MaterialTimePicker) second);
                return;
            case 2:
                MeetingsInfoDialogHelper.onKeepMeetingClick((Dialog) first, (MeetingsInfoDialogHelper) second, view);
                return;
            case 3:
                ((StreamPlatformAdapter) first).getOnPlatformSelected().invoke((StreamPlatform) second);
                return;
            case 4:
                ((WebinarGuestNameBinding) first).btnContinueWebinar.performClick();
                return;
            case 5:
                ((LayoutChatBinding) second).sendButton.performClick();
                return;
            default:
                ((Dialog) first).cancel();
                ((CountDownTimer) second).cancel();
                return;
        }
    }
}
