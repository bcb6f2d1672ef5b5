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
import org.galsavik.meet.webinar.dialog.WebinarGuestNameDialog;
import org.galsavik.meet.webinar.ui.fragment.WebinarChatFragment;
import org.galsavik.meet.websupportedmeetings.ui.RedirectMeetingToWebDialog;

/**
 * Shared click listener for unrelated screens. first and second are stored as Object and cast only
 * on click, so a kind paired with the wrong objects compiles but throws ClassCastException when
 * clicked.
 */
public final class PlanMeetingMultiClickListener implements View.OnClickListener {
    // Selects the handler that onClick dispatches to and how first and second are cast.
    public final int kind;
    public final Object first;
    public final Object second;

    public PlanMeetingMultiClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.second;
        // first always becomes each handler's first argument and second its second, even though
        // the local names are swapped.
        Object obj2 = this.first;
        switch (kind) {
            case 0:
                PlanMeetingActivity.onParticipantChipClick((PlanMeetingActivity) obj2, (Chip) obj, view);
                return;
            case 1:
                PlanMeetingActivity.onTimePickerClick((PlanMeetingActivity) obj2, (MaterialTimePicker) obj, view);
                return;
            case 2:
                MeetingsInfoDialogHelper.onKeepMeetingClick((Dialog) obj2, (MeetingsInfoDialogHelper) obj, view);
                return;
            case 3:
                StreamPlatformAdapter.onPlatformClick((StreamPlatformAdapter) obj2, (StreamPlatform) obj, view);
                return;
            case 4:
                WebinarGuestNameDialog.onContinueClick((WebinarGuestNameBinding) obj2, (WebinarGuestNameDialog) obj, view);
                return;
            case 5:
                WebinarChatFragment.onSendButtonClick((WebinarChatFragment) obj2, (LayoutChatBinding) obj, view);
                return;
            // Every kind above 5 ends here and needs a Dialog and a CountDownTimer.
            default:
                RedirectMeetingToWebDialog.cancelIncomingDialogOnClick((Dialog) obj2, (CountDownTimer) obj, view);
                return;
        }
    }
}
