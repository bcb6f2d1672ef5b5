/*
 * Turns taps on controls of the plan-meeting screen into actions on the activity: back navigation,
 * the toolbar's done menu item, or a performClick on one of the screen's row layouts so that row's
 * own listener runs. Several kinds share a target, e.g. kinds 3 and 5 both click layoutTime and
 * kinds 1 and 9 both run menuItemDone.
 */
package org.galsavik.meet.planmeeting.ui;

import android.view.View;

import com.galsavik.meet.lite.R;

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
        switch (kind) {
            case 0:
                // Kind 0 and every kind above 9 go through onBackPressed.
                planMeetingActivity.onBackPressed();
                return;
            case 1:
                // performIdentifierAction runs the menu item's action as if it had been selected,
                // with flags 0, so a tap here goes through the same handling as the toolbar's done
                // item.
                planMeetingActivity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menuItemDone, 0);
                return;
            case 2:
                // getBinding is read on each click, so the listener acts on the activity's current
                // binding rather than one captured at creation.
                planMeetingActivity.getBinding().layoutDate.performClick();
                return;
            case 3:
                planMeetingActivity.getBinding().layoutTime.performClick();
                return;
            case 4:
                planMeetingActivity.getBinding().layoutDuration.performClick();
                return;
            case 5:
                // The time is picked in the device's zone, so the time row serves this control.
                planMeetingActivity.getBinding().layoutTime.performClick();
                return;
            case 6:
                planMeetingActivity.getBinding().layoutRepeat.performClick();
                return;
            case 7:
                planMeetingActivity.getBinding().layoutAdvanceOption.performClick();
                return;
            case 8:
                planMeetingActivity.getBinding().layoutInvite.performClick();
                return;
            case 9:
                // The calendar entry is offered once the meeting is saved, so this schedules it first.
                planMeetingActivity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menuItemDone, 0);
                return;
            default:
                planMeetingActivity.onBackPressed();
                return;
        }
    }
}
