package org.galsavik.meet.planmeeting.ui;

import android.view.View;

/**
 * Click listener for the plan meeting screen's controls; kind picks one of eleven activity
 * handlers.
 */
public final class PlanMeetingClickListener implements View.OnClickListener {
    // Selects the handler that onClick dispatches to.
    public final int kind;
    public final PlanMeetingActivity activity;

    public PlanMeetingClickListener(PlanMeetingActivity planMeetingActivity, int kind) {
        this.kind = kind;
        this.activity = planMeetingActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PlanMeetingActivity planMeetingActivity = this.activity;
        // Kinds 0 to 9 each have their own case. Every other value, 10 included, runs the cancel
        // handler, so an out-of-range kind behaves as a cancel click.
        switch (kind) {
            case 0:
                PlanMeetingActivity.onBackClick(planMeetingActivity, view);
                return;
            case 1:
                PlanMeetingActivity.onScheduleClick(planMeetingActivity, view);
                return;
            case 2:
                PlanMeetingActivity.onStartDateClick(planMeetingActivity, view);
                return;
            case 3:
                PlanMeetingActivity.onStartTimeClick(planMeetingActivity, view);
                return;
            case 4:
                PlanMeetingActivity.onDurationClick(planMeetingActivity, view);
                return;
            case 5:
                PlanMeetingActivity.onTimeZoneClick(planMeetingActivity, view);
                return;
            case 6:
                PlanMeetingActivity.onRepeatClick(planMeetingActivity, view);
                return;
            case 7:
                PlanMeetingActivity.onAdvancedOptionsClick(planMeetingActivity, view);
                return;
            case 8:
                PlanMeetingActivity.onInviteParticipantsClick(planMeetingActivity, view);
                return;
            case 9:
                PlanMeetingActivity.onAddToCalendarClick(planMeetingActivity, view);
                return;
            default:
                PlanMeetingActivity.onCancelClick(planMeetingActivity, view);
                return;
        }
    }
}
