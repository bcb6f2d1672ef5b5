/*
 * Confirms a co-host change from a dialog button: it dismisses the dialog first, then asks either
 * the meeting info dialog fragment (kind 0) or the meeting info helper's view model (any other
 * kind) to add or remove the participant as co-host. target is untyped so one class serves both
 * callers, and kind decides its cast.
 */
package org.galsavik.meet.planmeeting.ui;

import android.content.DialogInterface;

import org.galsavik.meet.planmeeting.ui.helper.MeetingInfoHelper;
import org.galsavik.meet.schedule.model.Participants;

public final class MeetingInfoDialogClickListener implements DialogInterface.OnClickListener {
    // Selects the handler that onClick dispatches to.
    public final int kind;
    public final Object target;
    public final Participants participant;
    public final boolean isCoHost;

    /**
     * isCoHost is passed through unchanged to addOrRemoveCoHost; kind must match the type of
     * target or the cast in onClick throws ClassCastException.
     */
    public MeetingInfoDialogClickListener(Object target, Participants participants, boolean isCoHost, int kind) {
        this.kind = kind;
        this.target = target;
        this.participant = participants;
        this.isCoHost = isCoHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object target = this.target;
        Participants participants = this.participant;
        boolean isCoHost = this.isCoHost;
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                ((MeetingInfoDialogFragment) target).addOrRemoveCoHost(participants, isCoHost);
                return;
            default:
                dialogInterface.dismiss();
                MeetingInfoHelper helper = (MeetingInfoHelper) target;
                helper.getMeetingInfoViewModel().addOrRemoveCoHost(participants, isCoHost, helper.getContext());
                return;
        }
    }
}
