package org.galsavik.meet.planmeeting.ui;

import android.view.View;

import app.databinding2.ActivityPlanMeetingBinding;

/**
 * Row click listener that captures only the binding, so these handlers act on views without the
 * activity instance. Each option row lives in the advanced options dialog, which the advanced
 * option row opens.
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
                activityPlanMeetingBinding.layoutAdvanceOption.performClick();
                return;
            case 1:
                activityPlanMeetingBinding.layoutAdvanceOption.performClick();
                return;
            case 2:
                activityPlanMeetingBinding.layoutAdvanceOption.performClick();
                return;
            case 3:
                activityPlanMeetingBinding.layoutAdvanceOption.performClick();
                return;
            case 4:
                activityPlanMeetingBinding.layoutAdvanceOption.performClick();
                return;
            case 5:
                activityPlanMeetingBinding.layoutAdvanceOption.performClick();
                return;
            case 6:
                activityPlanMeetingBinding.layoutAdvanceOption.performClick();
                return;
            default:
                activityPlanMeetingBinding.layoutAdvanceOption.performClick();
                return;
        }
    }
}
