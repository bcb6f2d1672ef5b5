/*
 * Runs dashboard work as a Runnable that holds an activity and a code. For code 0, run() calls
 * DashboardActivity.onDropCallToastRequested; for any other code it calls
 * DashboardBackPressCallback.Companion.resetBackPressFlag. Both receive the stored activity.
 */
package org.galsavik.meet.dashboard.ui;

public final class DashboardRunnable implements Runnable {
    // Selects which action run() forwards to.
    public final int which;
    public final DashboardActivity activity;

    public DashboardRunnable(DashboardActivity dashboardActivity, int which) {
        this.which = which;
        this.activity = dashboardActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int which = this.which;
        DashboardActivity dashboardActivity = this.activity;
        switch (which) {
            case 0:
                DashboardActivity.onDropCallToastRequested(dashboardActivity);
                break;
            default:
                DashboardBackPressCallback.Companion.resetBackPressFlag(dashboardActivity);
                break;
        }
    }
}
