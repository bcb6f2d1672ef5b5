package org.galsavik.meet.planmeeting.ui;

import android.view.View;

import app.databinding2.ActivityPlanMeetingBinding;

/**
 * Row click listener that captures only the binding, so these handlers act on views without the
 * activity instance.
 */
public final class PlanMeetingButtonClickListener implements View.OnClickListener {
    // Selects the handler that onClick dispatches to.
    public final int kind;
    public final ActivityPlanMeetingBinding binding;

    public PlanMeetingButtonClickListener(ActivityPlanMeetingBinding activityPlanMeetingBinding, int kind) {
        this.kind = kind;
        this.binding = activityPlanMeetingBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ActivityPlanMeetingBinding activityPlanMeetingBinding = this.binding;
        // Kinds 0 to 6 have their own handlers. Every other value goes to the restricted-meeting
        // row, so a new row needs its own case before default.
        switch (kind) {
            case 0:
                PlanMeetingActivity.onPasswordRowClick(activityPlanMeetingBinding, view);
                return;
            case 1:
                PlanMeetingActivity.onWaitingRoomRowClick(activityPlanMeetingBinding, view);
                return;
            case 2:
                PlanMeetingActivity.onJoinBeforeHostRowClick(activityPlanMeetingBinding, view);
                return;
            case 3:
                PlanMeetingActivity.onGuestUserRowClick(activityPlanMeetingBinding, view);
                return;
            case 4:
                PlanMeetingActivity.onHardMuteRowClick(activityPlanMeetingBinding, view);
                return;
            case 5:
                PlanMeetingActivity.onRecordingRowClick(activityPlanMeetingBinding, view);
                return;
            case 6:
                PlanMeetingActivity.onClassroomModeRowClick(activityPlanMeetingBinding, view);
                return;
            default:
                PlanMeetingActivity.onRestrictedMeetingRowClick(activityPlanMeetingBinding, view);
                return;
        }
    }
}
